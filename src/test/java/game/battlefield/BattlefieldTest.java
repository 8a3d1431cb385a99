/*
 * Drives whole battlefields through the shared test base. Most tests enter a battlefield the way a
 * map tap does and wait until its actors' opening scripts settle. They then tap the screen, or
 * call rules directly, and check the controller, the hero's current script act and the story
 * flags. Flags and items set on the base's view carry over to every battlefield a test enters
 * later, so a test sets them before it enters. Trigger tests first stop the render loop with halt,
 * so each placement of the hero is judged once, by a direct isTriggered call, and not by a moving
 * frame. Script acts are read as strings and matched by substring.
 */
package game.battlefield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;

import org.junit.Test;

import app.scene.trigger.Trigger;
import app.view.actor.Actor;
import app.view.creature.Creature;
import app.view.progress.SceneType;
import app.view.story.StoryFlag;
import com.google.firebase.analytics.FirebaseAnalytics;
import game.core.CreatureState;
import game.inventory.InventoryPanel;
import h.a.a.sprite.ItemType;
import velvora.studios.occupation.CanvasSurface;
import velvora.studios.occupation.GameTestBase;

public class BattlefieldTest extends GameTestBase {
    /** Enters a battlefield as a map tap does (splash gone) and waits for the opening steps. */
    private BattlefieldController enter(int id) {
        pass(200);
        view.splashView.visible = false;
        view.startBattlefield(id, SceneType.scene, false);
        BattlefieldController c = view.battlefieldView;
        // Polls at most 100 times, 100 ms apart, so a battlefield whose actors never settle still
        // returns after about 10 s, and the caller's asserts then fail.
        await(() -> !waiting(c));
        return c;
    }

    /** isWaitingForActors, read while the render thread moves the actors. */
    private static boolean waiting(BattlefieldController c) {
        try {
            return c.isWaitingForActors();
        } catch (RuntimeException e) {
            // A read that collides with the render thread counts as still waiting, so the next
            // poll simply retries.
            return true;
        }
    }

    /** Ends the render loop, so rules can be driven by direct calls. */
    private void halt() throws InterruptedException {
        view.running = false;
        // Joining after clearing the flag lets the thread finish its last frame, so later direct
        // calls never race the loop over the hero's fields.
        view.thread.join();
    }

    private void done(StoryFlag flag) {
        view.gameProgress.flags.markDone(flag);
    }

    /** The hero walking at map x. */
    private void at(BattlefieldController c, int x, boolean right) {
        // posX is kept relative to the camera, so the map x is shifted by the correction; with a
        // correction of 600, map x 1810 becomes posX 1210.
        c.player.posX = x - view.getCameraCorrectedX();
        c.player.state = right ? CreatureState.walkRight : CreatureState.walkLeft;
        c.player.startMoving();
    }

    private String act(Creature c) {
        // String.valueOf turns a missing act into the text "null", which the sniper test compares
        // against.
        return String.valueOf(c.scriptRunner.act);
    }

    /** The x of the hero's current dest step. */
    private int destX(BattlefieldController c) {
        String act = act(c.player);
        // "dest xy [" has 9 characters, so +9 lands on the first number and the split keeps only
        // x; "animate kneel [1 2 3], dest xy [477 300]" gives 477.
        return Integer.parseInt(act.substring(act.indexOf("dest xy [") + 9).split(" ")[0]);
    }

    private void await(java.util.function.BooleanSupplier done) {
        // Gives up silently after about 10 s; callers that need the condition assert it again
        // afterwards.
        for (int i = 0; i < 100; i++) {
            pass(100);
            if (done.getAsBoolean()) {
                return;
            }
        }
    }

    /** White pixels of the last frame about the title line. */
    private int titlePixels() {
        Bitmap frame = CanvasSurface.lastFrame();
        int white = 0;
        // Samples every second pixel of a 1280 by 150 band, 640 by 75 = 48000 samples, and counts
        // only fully opaque pure white.
        for (int x = 0; x < 1280; x += 2) {
            for (int y = 250; y < 400; y += 2) {
                white += frame.getPixel(x, y) == 0xFFFFFFFF ? 1 : 0;
            }
        }
        return white;
    }

    @Test
    public void everyBattlefieldLoadsBackgroundFoesEntryTriggerMusicAndAmbiances() {
        // Maps each battlefield id to its trigger class name without the "Trigger" suffix. The
        // spaces on both sides keep " 2:" from matching inside " 22:", and keep "EndOfMap" from
        // matching "EndOfMapOnly". Ids not listed must have no trigger.
        String triggers = " 1:CitySearch 2:StoreArea 3:OfficersGuard 4:PlatoonNervous 5:EndOfMapOnly 6:LeftEdge"
                + " 7:RightEdge 8:RepairGuard 9:EndOfMapTrigger2 20:EndOfMap 21:ThomasIntro 22:MapBounds"
                + " 24:FrontHalftrack 25:Sniper 26:HideoutShots 28:GreetFrank 30:FrontLeader ";
        pass(200);
        for (Battlefield b : Battlefield.values()) {
            int id = b.getId();
            // Battlefields are started back to back on one view, without waiting for their actors.
            view.startBattlefield(id, SceneType.scene, false);
            BattlefieldController c = view.battlefieldView;
            assertTrue(c.active && c.stage == id && c.background.bitmap.getWidth() >= 1280);
            // the background is the battlefield's own
            assertSame(b, c.loader.battlefieldData.condition);
            Trigger t = c.trigger;
            // replaceFirst strips only a trailing suffix, so StoreAreaTrigger becomes "StoreArea".
            String name = t == null ? "" : t.getClass().getSimpleName().replaceFirst("Trigger$", "");
            // The message joins id and name, such as "2StoreArea", to show which battlefield
            // failed.
            assertTrue(id + name, t == null ? !triggers.contains(" " + id + ":") : triggers.contains(" " + id + ":" + name + " "));
            // the hero's entry script placed him, where the battlefield shows him
            assertEquals(b.toString(), b.isHeroVisible(), c.player.posY != 0);
            assertTrue(c.musicPlayer.isPlaying());
            // Only battlefields 24, 25, 29 and 30 are expected to carry a text painter.
            assertEquals(b.toString(), id == 24 || id == 25 || id == 29 || id == 30, c.textPainter != null);
            assertNull(c.pendingEffectGroups);
            boolean door = false;
            for (Creature foe : c.actors.foes) {
                String n = foe.actor.name();
                // && binds tighter than ||. A foe counts as a door if its name ends in "_exit", or
                // if it holds "_goto_" followed by a place that byPlace resolves, as "medic" in
                // wc_goto_medic.
                door |= n.endsWith("_exit") || n.contains("_goto_")
                        && Battlefield.byPlace(n.substring(n.indexOf("_goto_") + 6)) != null;
            }
            // Every battlefield must have at least one door and at least one foe.
            assertTrue(b.toString(), door && !c.actors.foes.isEmpty());
        }
    }

    @Test
    public void gotosLeadToTheirBattlefieldAndExitsBackToTheSceneMap() {
        BattlefieldController c = enter(22);
        // Battlefield 22's goto leads to battlefield 21, where the hero is expected to arrive at x
        // 250.
        Rect door = c.actors.find(Actor.wc_goto_medic).getBounds(true);
        tap(door.centerX(), door.centerY());
        await(() -> view.battlefieldView != c && view.isBattlefieldActive());
        BattlefieldController medic = view.battlefieldView;
        assertEquals(21, medic.stage);
        await(() -> !waiting(medic));
        assertEquals(250, medic.player.getX());
        BattlefieldController johnny = enter(9);
        door = johnny.actors.find(Actor.johnny_exit).getBounds(true);
        // the hero already stands on this exit: no walk
        tap(door.centerX(), door.centerY());
        // An exit leads back to the scene map, so the battlefield view is gone and the scene shows
        // again.
        await(() -> view.battlefieldView == null);
        assertFalse(view.isBattlefieldActive());
        assertFalse(view.sceneView.hidden);
    }

    @Test
    public void aGroundTapWalksTheHeroAndEdgeTapsGoToTheMapEnds() {
        BattlefieldController c = enter(5);
        tap(600, 400);
        // The hero's anchor lands under the finger: with anchorX 40, a tap at 600 gives dest x
        // 560, within 1.
        assertEquals(600 - c.player.bounds.anchorX, destX(c), 1);
        // A plain ground tap draws no click marker.
        assertNull(c.clickMarker);
        await(() -> !waiting(view.battlefieldView));
        tap(1250, 400);
        // A tap near the right edge sends the hero almost to the map end, past 1800 less two hero
        // widths.
        assertTrue(destX(c) > 1800 - 2 * c.player.bounds.width);
        c = enter(6);
        tap(40, 400);
        // A tap near the left edge sends him to x 0.
        assertEquals(0, destX(c));
        // a kneeling hero first stands up
        c = enter(30);
        tap(500, 400);
        assertTrue(act(c.player).startsWith("animate kneel [1 2 3], dest xy ["));
        // the trigger is checked on the way: MapBoundsTrigger stops the hero past x 800
        BattlefieldController wc = enter(22);
        tap(1100, 300);
        await(() -> !wc.player.isWalking());
        // He is expected to stop between x 800 and 850, short of the tap at 1100.
        assertTrue(wc.player.getX() > 800 && wc.player.getX() < 850);
    }

    @Test
    public void theStoreTriggerHoldsToItsThresholdsFlagsAndItems() throws Exception {
        BattlefieldController c = enter(2);
        halt();
        Trigger t = c.trigger;
        // The threshold depends on position and direction together: 1800 walking right and 1810
        // walking left stay quiet, while 1810 walking right fires.
        at(c, 1800, true);
        assertFalse(t.isTriggered());
        at(c, 1810, false);
        assertFalse(t.isTriggered());
        at(c, 1810, true);
        assertTrue(t.isTriggered());
        // Firing stops the hero and starts the greeting acts for both the hero and Johnny.
        assertFalse(c.player.isMovingRight());
        assertTrue(act(c.player).contains("store_johnny_greets_hero_2"));
        assertTrue(act(c.actors.find(Actor.johnny)).contains("store_johnny_greets_johnny_1"));
        done(StoryFlag.ch1_johnny_greets_hero);
        // Clears the hero's act, so the next check starts with no script running.
        c.player.scriptRunner.reset(false);
        at(c, 1500, true);
        assertFalse(t.isTriggered());
        // With the greeting done, 1500 is quiet until the logbook is held; adding it fires the
        // trigger where the hero stands, without a move.
        view.inventoryView.panel.addItem(ItemType.logbook);
        assertTrue(t.isTriggered());
        assertTrue(act(c.player).contains("hero_use_logbook_forgetting_1"));
        done(StoryFlag.ch1_logbook_read);
        at(c, 1500, true);
        assertFalse(t.isTriggered());
        // Once the logbook is read, walking left at the far left end (x 80) fires.
        at(c, 80, false);
        assertTrue(t.isTriggered());
    }

    @Test
    public void theCitySearchStopsTheHeroUnlessHeHasTheGunAndLaterSendsTheFriendsAway() throws Exception {
        BattlefieldController c = enter(1);
        halt();
        Trigger t = c.trigger;
        done(StoryFlag.ch1_city_search_started);
        // Once the search has started, 700 walking right passes and 750 stops the hero to be
        // searched.
        at(c, 700, true);
        assertFalse(t.isTriggered());
        at(c, 750, true);
        assertTrue(t.isTriggered());
        assertTrue(act(c.player).contains("hero_search"));
        c.player.scriptRunner.reset(false);
        view.inventoryView.panel.addItem(ItemType.gun);
        // With the gun held, x 430 fires the soldier's gun line instead.
        at(c, 430, true);
        assertTrue(t.isTriggered());
        assertTrue(act(c.player).contains("city_soldier1_hero_has_gun_1"));
        done(StoryFlag.ch1_pieter_has_camera);
        done(StoryFlag.ch1_fred_has_gun);
        // With both flags done, walking left at 1800 does not stop the hero, but it marks the
        // friends as sent to the basement.
        at(c, 1800, false);
        assertFalse(t.isTriggered());
        assertTrue(view.isDone(StoryFlag.ch1_dirk_fred_johnny_in_basement));
    }

    @Test
    public void theSniperKillsTheHeroUntilTheHelmetIsOnTheGate() throws Exception {
        BattlefieldController c = enter(25);
        halt();
        // Without the helmet on the gate, crossing 1320 walking right stops the hero and runs the
        // death act.
        at(c, 1320, true);
        assertTrue(c.trigger.isTriggered());
        assertFalse(c.player.isMovingRight());
        assertTrue(act(c.player).contains("interrupt_youre_dead"));
        c.player.scriptRunner.reset(false);
        done(StoryFlag.ch2_helmet_tube_on_gate);
        at(c, 1320, true);
        assertFalse(c.trigger.isTriggered());
        // After the helmet flag, no act is set at all.
        assertEquals("null", act(c.player));
        // Further on, at 2960, the trigger fires again.
        at(c, 2960, true);
        assertTrue(c.trigger.isTriggered());
    }

    @Test
    public void deathShowsRetryWhichFadesOutAndRebuildsTheBattlefield() {
        BattlefieldController c = enter(22);
        c.player.runScript(c.player.scriptRunner, "system interrupt_youre_dead [true]");
        // A death act switches the battlefield to its youre_dead end state and shows the retry
        // view.
        assertEquals(EndState.youre_dead, c.endState);
        assertEquals("youre dead title", c.mainText);
        assertNotNull(view.retryView);
        // Taps on the battlefield while dead never walk the hero.
        tap(600, 300);
        assertFalse(c.player.isWalking());
        // the tap leaves the drawing to the render loop: here a stopped one whose last lock failed
        controller.pause();
        view.canvas = null;
        tap(640, 600);
        // The dialog's fade has not started, because no frame was drawn.
        assertEquals(0, c.dialog.alpha);
        controller.resume();
        assertTrue(c.gameOver);
        // After resume the game-over state rebuilds battlefield 22 from scratch, with no end state
        // and no retry view; the hero starts at x 293.
        await(() -> view.battlefieldView != c && view.isBattlefieldActive());
        BattlefieldController again = view.battlefieldView;
        assertEquals(22, again.stage);
        assertEquals(EndState.none, again.endState);
        assertNull(view.retryView);
        assertEquals(293, again.player.getX());
    }

    @Test
    public void aFoeAnswersItsItemWithItsActAndTheHeroRefusesAnItemNoActTakes() {
        BattlefieldController c = enter(2);
        InventoryPanel bar = view.inventoryView.panel;
        c.player.runScript(c.player.scriptRunner, "item add [basket_gun]");
        pass(200);
        // Selects the first bar slot, the basket gun, so the next tap uses it.
        tap(bar.items.get(0).rect.centerX(), bar.items.get(0).rect.centerY());
        Rect dirk = c.actors.find(Actor.dirk).getBounds(true);
        tap(dirk.centerX(), dirk.centerY());
        // The hero first walks to Dirk, who stays the pending action until he arrives.
        assertSame(c.actors.find(Actor.dirk), c.pendingAction);
        await(() -> act(c.player).contains("text [general_hero_cant_use_item_1]"));
        // Taps until the hero's refusal ends; Dirk has no act for this item, so the item stays.
        tapUntil(640, 300, () -> !waiting(c));
        assertTrue(bar.hasItem(ItemType.basket_gun));
        Rect fred = c.actors.find(Actor.fred).getBounds(true);
        tap(fred.centerX(), fred.centerY());
        await(() -> act(c.player).contains("store_fred_gun_1"));
        // Fred's act takes the item, marks the flag and removes the item from the bar.
        tapUntil(640, 300, () -> view.isDone(StoryFlag.ch1_fred_has_gun));
        assertFalse(bar.hasItem(ItemType.basket_gun));
    }

    @Test
    public void whatAnActTookAwayStaysAwayOnTheNextEntry() {
        done(StoryFlag.ch2_sherman_destroyed);
        BattlefieldController c = enter(30);
        // Entering with the flag already done leaves the Sherman dead and its smoke alive from the
        // start.
        assertFalse(c.actors.find(Actor.front_sherman).alive);
        assertTrue(c.actors.find(Actor.sherman_destroyed_smoke).alive);
    }

    @Test
    public void chapterOnesLastActEndsTheGameWhichShowsItsTextsAndTakesNoTaps() {
        done(StoryFlag.ch1_dirk_fred_johnny_in_basement);
        BattlefieldController basement = enter(7);
        // Cleared, so only events from this ending are matched.
        FirebaseAnalytics.events.clear();
        Rect dirk = basement.actors.find(Actor.dirk).getBounds(true);
        tap(dirk.centerX(), dirk.centerY());
        await(() -> act(basement.player).contains("basement_dirk_end_of_game_1"));
        // Taps through the ending texts until the battlefield closes.
        tapUntil(640, 300, () -> view.battlefieldView == null);
        assertTrue(view.isDone(StoryFlag.ch1_end_of_game));
        assertTrue(FirebaseAnalytics.events.stream().anyMatch(e -> e.name.startsWith("ch1_completed")));
        BattlefieldController c = enter(1);
        assertEquals(EndState.end_of_game, c.endState);
        // Re-entering any battlefield after the ending shows the end-of-game texts and never
        // becomes ready to play.
        assertTrue(c.gameOver && !c.isReadyToPlay());
        assertEquals("end of game title", c.mainText);
        assertEquals("end of game subtitle", c.subText);
        assertNull(view.retryView);
        // Waits for the title to be drawn, then asserts again, because await returns silently on
        // timeout.
        await(() -> titlePixels() > 50);
        assertTrue(titlePixels() > 50);
        tap(600, 300);
        assertFalse(c.player.isWalking());
    }
}
