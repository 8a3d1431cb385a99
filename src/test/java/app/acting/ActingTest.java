/*
 * Drives the script language end to end on real battlefields. Each test enters a battlefield,
 * either by tapping through the menus or with startBattlefield, then starts scripts on creatures
 * with run and checks positions, animations, story flags, balloons, inventory and drawn pixels.
 * Most tests stop the render thread and step updates themselves with frames, so every move is
 * counted exactly; until steps one frame at a time until a condition holds. Tests that need
 * rendered output keep the loop running and read CanvasSurface.lastFrame after pass.
 */
package app.acting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

import app.game.core.progress.ProgressItem;
import app.view.actor.Actor;
import app.view.battlefield.DrawOrder;
import app.view.creature.Creature;
import app.view.progress.SceneType;
import app.view.story.StoryFlag;
import game.audio.AmbiancePlayer;
import game.balloon.Balloon;
import game.battlefield.BattlefieldController;
import game.battlefield.EndState;
import game.core.CreatureState;
import game.inventory.InventoryPanel;
import h.a.a.sprite.ItemType;
import h.a.a.sprite.Zone;
import velvora.studios.occupation.CanvasSurface;
import velvora.studios.occupation.GameTestBase;

/** The script language, run by creatures of battlefields the program built. */
public class ActingTest extends GameTestBase {
    /**
     * Scripts set and clear these two story flags with done and undone, so the tests can see how
     * far a script has got.
     */
    private static final StoryFlag F = StoryFlag.ch1_logbook_read, G = StoryFlag.ch1_johnny_greets_hero;
    private BattlefieldController b;

    /**
     * Clearing running and joining the thread leaves frames() as the only thing updating
     * creatures.
     */
    private void stopLoop() throws InterruptedException {
        view.running = false;
        view.thread.join();
    }

    /** Enters a battlefield as a map tap does, with the render loop stopped: frames() moves the creatures. */
    private void enter(int id) throws InterruptedException {
        // The loop is stopped before the battlefield is built, so no render thread updates it
        // alongside the test; 60 frames of updates run before the test's own scripts start.
        stopLoop();
        view.startBattlefield(id, SceneType.scene, false);
        b = view.battlefieldView;
        frames(60);
    }

    /** Splash, intro, then the scene map's point of battlefield 1 (the city). */
    private void tapIntoCity(boolean keepLoop) throws InterruptedException {
        // Taps are in the 1280 by 720 layout. Each pass(1500) gives the splash and the intro time
        // to finish before the next tap.
        tap(640, 520);
        pass(1500);
        tap(640, 620);
        pass(1500);
        tap(510, 290);
        b = view.battlefieldView;
        // keepLoop true leaves the render thread drawing, for tests that read the last rendered
        // frame.
        if (!keepLoop) {
            stopLoop();
            frames(60);
        }
    }

    /** What the render loop does each frame: the foes, then the hero. */
    private void frames(int n) {
        // Inactive foes are skipped, and the hero always updates last.
        for (int i = 0; i < n; i++) {
            for (Creature c : b.actors.foes)
                if (c.active)
                    c.update();
            b.player.update();
        }
    }

    /**
     * Returns how many frames it took, 0 if the condition already holds. The assertion fails once
     * n reaches 400, so at most 399 frames run.
     */
    private int until(BooleanSupplier condition) {
        int n = 0;
        while (!condition.getAsBoolean()) {
            assertTrue("still waiting", ++n < 400);
            frames(1);
        }
        return n;
    }

    private Creature c(Actor actor) {
        // Hero actors map to b.player; all others are looked up among the battlefield's actors.
        return actor.isHero() ? b.player : b.actors.find(actor);
    }

    private Creature run(Actor actor, String script) {
        Creature c = c(actor);
        // Steps that need no frames have already happened when run returns, as the asserts right
        // after each call show.
        c.runScript(c.scriptRunner, script);
        return c;
    }

    private boolean done(StoryFlag flag) {
        return view.isDone(flag);
    }

    private static int argb(Creature c) {
        // Only this creature is drawn onto a blank screen, so the centre pixel of getBounds(true)
        // is its own colour, or transparent when nothing is drawn there.
        Bitmap screen = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        c.draw(new Canvas(screen));
        return screen.getPixel(c.getBounds(true).centerX(), c.getBounds(true).centerY());
    }

    @Test
    public void creaturesArePlacedAndWalkToTheirDestinationAtTheirSpeed() throws Exception {
        enter(2);
        // Placement is immediate, and a destination to the right (800 > 700) makes the state
        // walkRight before any frame runs.
        Creature dirk = run(Actor.dirk, "xy [700 100], dest x [800], done [ch1_logbook_read]");
        assertEquals(700, dirk.posX);
        assertEquals(100, dirk.posY);
        assertEquals(CreatureState.walkRight, dirk.state);
        assertFalse(done(F));
        frames(1);
        // One frame moves 10 units, 700 to 710, so reaching 800 takes about ten frames, with the
        // walk strip showing meanwhile.
        assertEquals(710, dirk.posX);
        assertEquals(Zone.dirk_walk, dirk.animation.imageType);
        until(() -> done(F));
        assertEquals(800, dirk.posX);
        frames(2);
        // Two frames after arriving, the idle picture is back.
        assertEquals(Zone.dirk_idle, dirk.animation.imageType);

        // With speed 25 and backwards, dirk moves left while still facing right, from 800 to 775
        // in one frame. Once at 700, speed is back to the default and dest add goes relative: 700
        // + 30 = 730 and 100 - 10 = 90.
        run(Actor.dirk, "adjust speed value [25], dest x backwards [700], adjust speed Default, dest add [30 -10]");
        frames(1);
        assertEquals(775, dirk.posX);
        assertEquals(CreatureState.walkRight, dirk.state);
        until(() -> dirk.destX == 730);
        assertEquals(700, dirk.posX);
        frames(1);
        assertEquals(710, dirk.posX);
        assertEquals(CreatureState.walkRight, dirk.state);
        until(() -> !dirk.isWalking());
        assertEquals(90, dirk.posY);

        // 300, then +5 = 305, -1 = 304, +4 = 308, -2 = 306 for x; y goes 90 + 7 = 97, then - 2 =
        // 95.
        run(Actor.dirk, "x [300], xy add [5 7], xy sub [1 2], x add [4], x sub [2]");
        assertEquals(306, dirk.posX);
        assertEquals(95, dirk.posY);
        run(Actor.dirk, "x real [50]");
        assertEquals(50, dirk.posX);
        run(Actor.dirk, "xy copy [100 60]");
        // xy copy subtracts the battlefield's scrollX from the given x.
        assertEquals(100 - b.battlefieldView.scrollX, dirk.posX);
        run(Actor.dirk, "dest left");
        // dest left is minus the frame width, fully off the left edge; dest right is rightEdgeX.
        assertEquals(-dirk.imageProperties.width, dirk.destX);
        run(Actor.dirk, "dest right");
        assertEquals(b.battlefieldView.rightEdgeX, dirk.destX);
        run(Actor.dirk, "dest foe [fred]");
        assertEquals(c(Actor.fred).getX(), dirk.destX);
        run(Actor.dirk, "dest xy [400 120]");
        assertEquals(400, dirk.destX);
        assertEquals(120, dirk.destY);

        // facing: left, right, toward the hero, another creature, the far side of the battlefield
        String[][] facing = {{"xy [900 141], dir [fred]", "R"}, {"dir [left]", "L"}, {"direction [right]", "R"},
                {"xy [1200 141], dir [hero]", "L"}, {"xy [300 141], dir [battlefield]", "R"},
                {"xy [1200 141], dir [battlefield]", "L"}, {"xy [100 141], dir [hero]", "R"}};
        // dir [battlefield] faces the far side: right from x 300, left from x 1200. dir [hero]
        // turns left at 1200 and right at 100, so the hero stands between those.
        for (String[] f : facing)
            assertEquals(f[0], f[1], run(Actor.dirk, f[0]).state == CreatureState.walkLeft ? "L" : "R");

        // the hero: the camera follows a placement, unless camera sync is off
        Creature hero = run(Actor.hero, "xy [1000 141]");
        assertEquals(1000, hero.getX());
        // Placing the hero centres the camera on him in the 1280-wide view: scrollX = x +
        // halfWidth - 640.
        assertEquals(1000 + hero.imageProperties.halfWidth - 640, b.battlefieldView.scrollX);
        run(Actor.hero, "dest x [1900]");
        until(() -> !hero.isWalking());
        assertEquals(1900, hero.getX());
        // At x 1900 the scroll is clamped so that the view ends at rightEdgeX.
        assertEquals(b.battlefieldView.rightEdgeX - 1280, b.battlefieldView.scrollX);
        run(Actor.hero, "xy [1200 141]");
        assertEquals(1200, hero.getX());
        assertEquals(1200 + hero.imageProperties.halfWidth - 640, b.battlefieldView.scrollX);
        run(Actor.hero, "system disable_camera_sync [true], xy [200 141]");
        // With camera sync off, the hero still moves to 200.
        assertEquals(200, hero.getPosition());
    }

    @Test
    public void animationsPlayTheirFramesThenTheActGoesOn() throws Exception {
        enter(2);
        // move idle swaps the picture used while idling, so the idle step shows johnny_talk.
        Creature johnny = run(Actor.johnny, "move idle [johnny_talk], idle, done [ch1_logbook_read]");
        assertEquals(Zone.johnny_talk, johnny.animation.imageType);
        assertFalse(done(F));
        until(() -> done(F));

        run(Actor.johnny, "animate listen [1 2], done [ch1_johnny_greets_hero]");
        assertEquals(Zone.johnny_listen, johnny.animation.imageType);
        // An explicit list plays just those frames of johnny_listen's three.
        assertArrayEquals(new String[] {"1", "2"}, johnny.animation.frames);
        int once = until(() -> done(G));
        run(Actor.johnny, "animate listen times [3][default], undone [ch1_johnny_greets_hero]");
        assertArrayEquals(new String[] {"1", "2", "3"}, johnny.animation.frames);
        // [default] is all three frames, and three passes take at least three times as many frames
        // as one pass of the two-frame list.
        assertTrue(until(() -> !done(G)) >= 3 * once);

        // wait holds the act (idling) until another creature's proceed
        run(Actor.johnny, "wait, undone [ch1_logbook_read]");
        frames(100);
        assertTrue(done(F));
        // After 100 frames the undone step has still not run, and johnny idles with the
        // johnny_talk picture set by the earlier move idle.
        assertEquals(Zone.johnny_talk, johnny.animation.imageType);
        run(Actor.hero, "proceed [johnny]");
        // Another creature's proceed releases the wait, and undone runs at once.
        assertFalse(done(F));

        // pause counts passes of the idle animation; unmove idle goes back to <key>_idle
        run(Actor.johnny, "unmove idle, pause [10], done [ch1_logbook_read]");
        int ten = until(() -> done(F));
        assertEquals(Zone.johnny_idle, johnny.animation.imageType);
        run(Actor.johnny, "pause [1], undone [ch1_logbook_read]");
        // pause [10] takes more than three times as many frames as pause [1].
        assertTrue(ten > 3 * until(() -> !done(F)));

        run(Actor.johnny, "move walk [johnny_talk], dest x [1000]");
        frames(1);
        // move walk replaces the walking picture until unmove walk restores johnny_walk.
        assertEquals(Zone.johnny_talk, johnny.animation.imageType);
        run(Actor.johnny, "unmove walk, dest x [900]");
        frames(1);
        assertEquals(Zone.johnny_walk, johnny.animation.imageType);
    }

    @Test
    public void creaturesDrawTheirFrameAndAreHitTested() throws Exception {
        enter(2);
        Creature dirk = run(Actor.dirk, "xy [400 100], dest x [600]");
        frames(1);
        // After one frame of walking, the frame is a single 100-pixel column of dirk_walk's four.
        assertEquals(100, dirk.getFrameBitmap().getWidth()); // one of the four frames of dirk_walk
        int x = dirk.getBounds(true).centerX(), y = dirk.getBounds(true).centerY();
        // rgb(200, 40, 40) is the colour of dirk's frame at its centre in the drawables used here.
        assertEquals(Color.rgb(200, 40, 40), argb(dirk));
        assertSame(dirk, b.actors.findAt(x, y));
        // y 50 is outside dirk's bounds, so nothing is hit there.
        assertNull(b.actors.findAt(x, 50));

        run(Actor.dirk, "creature [self] alpha [100]");
        assertEquals(100, Color.alpha(argb(dirk)));
        run(Actor.dirk, "hide");
        assertEquals(0, Color.alpha(argb(dirk)));
        // Another creature can set dirk's properties. alpha default restores 255, and checkable
        // false drops dirk from hit tests while he stays visible.
        run(Actor.hero, "creature [dirk] alpha [default], creature [dirk] checkable [false]");
        assertEquals(255, Color.alpha(argb(dirk)));
        assertNull(b.actors.findAt(x, y));
        // kill makes dirk transparent and unhittable even with checkable true; alive [dirk]
        // restores both, and alive on the hero throws.
        run(Actor.dirk, "hide, show, creature [self][checkable][true], kill [self]");
        assertEquals(0, Color.alpha(argb(dirk)));
        assertNull(b.actors.findAt(x, y));
        run(Actor.hero, "alive [dirk]");
        assertEquals(255, Color.alpha(argb(dirk)));
        assertSame(dirk, b.actors.findAt(x, y));
        try {
            run(Actor.dirk, "alive [hero]");
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void balloonsWaitForATapAfter600MsAndHandOnTheTurn() throws Exception {
        tapIntoCity(false);
        Creature hero = b.player, soldier = c(Actor.city_soldier1);
        // The hero waits first, so the soldier's text is the first balloon shown.
        run(Actor.hero, "wait, text [city_soldier1_hero_has_gun_1], proceed [city_soldier1], wait, done [ch1_logbook_read]");
        run(Actor.city_soldier1, "text [city_soldier1_no_pass_1], proceed [hero], wait, text [city_soldier1_no_pass_2]");
        Balloon balloon = b.balloon;
        assertTrue(balloon.visible);
        assertSame(soldier, balloon.speaker);
        assertNotNull(balloon.bitmaps);
        // The speaker stands on the right half, so the balloon sits at the left margin.
        assertEquals(balloon.margin, balloon.left); // opposite the speaker on the right half
        Bitmap shot = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        balloon.draw(new Canvas(shot));
        assertEquals(Color.rgb(250, 245, 220), shot.getPixel(balloon.left + 5, balloon.margin + 5));
        // Counts dark pixels in the balloon's top-left region; more than 50 shows that text was
        // drawn on the paper colour.
        int ink = 0;
        for (int x = balloon.left; x < 640; x++)
            for (int y = balloon.margin; y < 100; y++)
                ink += Color.red(shot.getPixel(x, y)) < 100 ? 1 : 0;
        assertTrue(ink > 50);
        pass(450);
        // This first tap comes too soon after the balloon appeared and is ignored; the tap 100 ms
        // later hands the turn to the hero.
        tap(640, 300);
        assertSame(soldier, balloon.speaker);
        assertTrue(balloon.visible);
        pass(100);
        tap(640, 300);
        assertSame(hero, balloon.speaker);
        assertTrue(balloon.visible);
        // The hero stands on the left half, so his balloon moves to the right half.
        assertEquals(640 + balloon.margin, balloon.left);
        // A tap right after a new balloon appears is ignored, so the hero keeps speaking until the
        // tap after pass(700).
        tap(640, 300);
        assertSame(hero, balloon.speaker);
        pass(700);
        tap(640, 300);
        assertSame(soldier, balloon.speaker);
        pass(700);
        tap(640, 300);
        assertFalse(balloon.visible);
        assertFalse(soldier.scriptRunner.hasActions());
        // The soldier's script has ended, but the hero is still waiting until the soldier's
        // proceed below.
        assertFalse(done(F));
        run(Actor.city_soldier1, "proceed [hero]");
        assertTrue(done(F));

        run(Actor.hero, "system balloon_placement [left], text [general_hero_end_of_map], done [ch1_johnny_greets_hero]");
        // balloon_placement [left] forces the left side, whichever side the speaker stands on.
        assertEquals(balloon.margin, balloon.left);
        // An empty text hides the balloon, and the hero's text step ends, so his script reaches
        // done G.
        run(Actor.city_soldier1, "text []");
        assertFalse(balloon.visible);
        assertTrue(done(G));
    }

    @Test
    public void tappingACreatureWalksTheHeroUpToIt() throws Exception {
        tapIntoCity(false);
        InventoryPanel bar = view.getInventoryView().panel;
        Creature hero = b.player, chalk = c(Actor.chalk);
        tap(250, 670);
        assertTrue(bar.selectedAction.isWalk());
        tap(470, 260);
        assertTrue(hero.isWalking());
        until(() -> !hero.isWalking());
        // Walking to a tapped creature stops where the hero's right edge meets the creature's x.
        assertEquals(chalk.getX(), hero.getX() + hero.imageProperties.width);

        tap(50, 670);
        assertTrue(bar.selectedAction.isUse());
        run(Actor.hero, "dir [left]");
        // With use selected, tapping something to the right turns the hero right and records it as
        // the pending action.
        tap(610, 260); // the blackboard, right of the hero
        assertEquals(CreatureState.walkRight, hero.state);
        assertSame(c(Actor.city_blackboard), b.pendingAction);

        run(Actor.hero, "item add [hammer]");
        // The first item icon in the bar is the hammer just added; tapping it selects the hammer
        // as the action.
        tap(bar.items.get(0).getRect().centerX(), 670);
        assertSame(ItemType.hammer, bar.selectedAction.getInventoryItemType());
        run(Actor.hero, "xy [700 217], dir [right]");
        tap(chalk.getBounds(true).centerX(), 260); // now left of the hero
        assertEquals(CreatureState.walkLeft, hero.state);
        assertSame(chalk, b.pendingAction);
        // The click marker shows where the tap landed.
        assertTrue(b.clickMarker.visible);
    }

    @Test
    public void scriptsMarkProgressAndAddAndRemoveItems() throws Exception {
        enter(2);
        InventoryPanel bar = view.getInventoryView().panel;
        // Each step writes to the game progress as well as to the bar, as the asserts on states
        // and items show.
        run(Actor.hero, "done [ch1_logbook_read], state [thomas_ask_to_check_dead_soldier], item add [hammer], item add [gun]");
        assertTrue(done(F));
        assertTrue(view.getGameProgress().states.values.contains(ProgressItem.thomas_ask_to_check_dead_soldier));
        assertTrue(bar.hasItem(ItemType.hammer) && bar.hasItem(ItemType.gun));
        assertTrue(view.getGameProgress().items().contains(ItemType.gun));
        // item remove drops the hammer from both the bar and the progress. item keep [use] selects
        // use while the gun stays in the bar.
        run(Actor.hero, "undone [ch1_logbook_read], unstate [thomas_ask_to_check_dead_soldier], item remove [hammer], item keep [use]");
        assertFalse(done(F));
        assertTrue(view.getGameProgress().states.values.isEmpty());
        assertFalse(bar.hasItem(ItemType.hammer) || view.getGameProgress().items().contains(ItemType.hammer));
        assertTrue(bar.hasItem(ItemType.gun));
        assertSame(ItemType.use, b.selectedItem);
    }

    @Test
    public void systemSettingsSwitchTheBattlefield() throws Exception {
        enter(2);
        Creature hero = run(Actor.hero, "system show_battlefield_buttons [false], system disable_mouse_events [true], "
                + "system shaky_cam [6], system follow_hero_when_walking [false], system purge_preset_sounds [true]");
        assertTrue(b.buttonsHidden);
        // disable_mouse_events [true] shows up as gameOver set on the battlefield.
        assertTrue(b.gameOver);
        assertEquals(6, view.shakeCamValue);
        int scroll = b.battlefieldView.scrollX;
        run(Actor.hero, "dest x [1500]");
        until(() -> !hero.isWalking());
        // With follow_hero_when_walking off, the walk to 1500 leaves scrollX where it was.
        assertEquals(scroll, b.battlefieldView.scrollX);
        run(Actor.hero, "system show_battlefield_buttons [true], system disable_mouse_events [false], "
                + "system shaky_cam [0], system interrupt_youre_dead [true]");
        assertFalse(b.buttonsHidden || b.gameOver);
        assertEquals(0, view.shakeCamValue);
        assertEquals(EndState.youre_dead, b.endState);
        // interrupt_youre_dead [true] sets the end state and builds the retry view; false clears
        // both.
        assertNotNull(view.retryView);
        run(Actor.hero, "system interrupt_youre_dead [false]");
        assertFalse(b.hasEndState());
        assertNull(view.retryView);
        run(Actor.hero, "system interrupt_end_of_game [true]");
        assertEquals(EndState.end_of_game, b.endState);
        // end_of_game also sets gameOver.
        assertTrue(b.gameOver);
    }

    /** Whether the left edge of a frame shows the black under a shaken battlefield, within n frames. */
    private boolean blackEdge(int n) {
        // Samples the last rendered frame every 70 ms, up to n times, at pixel (0, 300).
        for (int i = 0; i < n; i++) {
            pass(70);
            if (CanvasSurface.lastFrame().getPixel(0, 300) == Color.BLACK)
                return true;
        }
        return false;
    }

    @Test
    public void scriptShakesAndFadesTheScreenThenTheActGoesOn() throws Exception {
        tapIntoCity(true);
        pass(1500);
        run(Actor.hero, "system shaky_cam [20]");
        // Shake 20 must expose black at the left edge within 40 samples; after shake 0 and a 300
        // ms pause, 10 samples show none.
        assertTrue(blackEdge(40));
        run(Actor.hero, "system shaky_cam [0]");
        pass(300);
        assertFalse(blackEdge(10));
        // F becomes done with no proceed from anyone, so the first wait ends when the fade-out
        // finishes. The second wait needs the soldier's proceed, and the one after fadein again
        // ends with the fade, which lets G be set.
        run(Actor.hero, "system fadeout [30], wait, done [ch1_logbook_read], wait, system fadein [20], wait, done [ch1_johnny_greets_hero]");
        assertFalse(done(F));
        passUntil(() -> done(F));
        pass(300);
        assertEquals(Color.BLACK, CanvasSurface.lastFrame().getPixel(640, 300));
        run(Actor.city_soldier1, "proceed [hero]");
        passUntil(() -> done(G));
        pass(300);
        assertTrue(CanvasSurface.lastFrame().getPixel(640, 300) != Color.BLACK);
        // Retry after the scripted fades rebuilds the battlefield
        run(Actor.hero, "system interrupt_youre_dead [true]");
        tap(640, 600);
        // A tap on retry builds a new battlefield object, even after the scripted fades.
        passUntil(() -> view.battlefieldView != b && view.isBattlefieldActive());
    }

    @Test
    public void creaturePropertiesAndBackgroundMerges() throws Exception {
        enter(2);
        Creature hero = run(Actor.hero, "creature [self] key [fred_front], creature [hero] zindex [1500], "
                + "creature [dirk] direction [right], creature [fred] direction [current]");
        // key [fred_front] renames the idle animation to fred_front_idle, and it shows within
        // three frames.
        assertEquals("fred_front_idle", hero.idleAnimation);
        frames(3);
        assertEquals(Zone.fred_front_idle, hero.animation.imageType);
        // zindex adds 1500 to posY for the drawing depth.
        assertEquals(hero.posY + 1500, DrawOrder.depth(hero));
        assertEquals(CreatureState.walkRight, c(Actor.dirk).state);
        // direction [current] keeps the facing fred already has, here left.
        assertEquals(CreatureState.walkLeft, c(Actor.fred).state);
        // call [default] puts back the hero's own idle, hero_idle.
        run(Actor.hero, "call [default]");
        assertEquals("hero_idle", hero.idleAnimation);

        Creature dirk = c(Actor.dirk);
        int x = dirk.getX() + 50, y = dirk.posY + 150;
        Bitmap background = b.background.bitmap;
        assertTrue(background.getPixel(x, y) != Color.rgb(200, 40, 40));
        // merge paints dirk's frame into the background bitmap and leaves dirk no longer alive.
        run(Actor.dirk, "creature [self] merge [dirk_idle] [false]");
        assertFalse(dirk.alive);
        assertEquals(Color.rgb(200, 40, 40), background.getPixel(x, y));

        assertTrue(background.getPixel(300, 160) != Color.rgb(200, 40, 40));
        // mergebackground paints front_halftrack_idle at [100, 50], which covers background pixel
        // (300, 160).
        run(Actor.hero, "mergebackground [front_halftrack_idle][100, 50][false]");
        assertEquals(Color.rgb(200, 40, 40), background.getPixel(300, 160));

        Creature fred = run(Actor.fred, "resize [150]");
        frames(1);
        // resize [150] makes fred's frame 150 pixels wide.
        assertEquals(150, fred.getFrameBitmap().getWidth());
    }

    @Test
    public void marksLoopsCallsAndHandOffs() throws Exception {
        enter(2);
        // go [1] jumps back to mark 1, so the script loops forever: after 60 frames x has risen
        // past 103, and actions remain.
        Creature johnny = run(Actor.johnny, "x [100], mark [1], xy add [1 0], idle, go [1]");
        frames(60);
        assertTrue(johnny.posX > 103);
        assertTrue(johnny.scriptRunner.hasActions());
        try {
            // A go to mark 2, which the script does not define, throws.
            run(Actor.johnny, "go [2], mark [1]");
            fail();
        } catch (IllegalStateException expected) {
        }

        // call [setKey,fred] calls setKey with fred, while an unknown method in call or debug does
        // not stop the script, which still reaches done F.
        run(Actor.johnny, "call [setKey,fred], call [noSuchMethod], debug [where is johnny], done [ch1_logbook_read]");
        assertEquals("fred", johnny.getName());
        assertTrue(done(F));
        try {
            // method is not an action, so this script throws.
            run(Actor.johnny, "method [setIdle]");
            fail();
        } catch (IllegalStateException expected) {
        }

        run(Actor.fred, "wait, undone [ch1_logbook_read]");
        run(Actor.dirk, "wait, done [ch1_johnny_greets_hero]");
        // proceed [foes] releases every waiting foe, here both fred and dirk.
        run(Actor.johnny, "proceed [foes]");
        assertFalse(done(F));
        assertTrue(done(G));

        run(Actor.johnny, "sound [general_horn1], ambiance start [general_drums1][loop]");
        // The sound step shows up only in the "sound" log.
        assertTrue(ShadowLog.getLogsForTag("sound").stream().anyMatch(l -> l.msg.contains("effect start general_horn1")));
        AmbiancePlayer drums = activity.getAmbiancePlayers().get(Actor.johnny);
        // Each actor gets its own ambiance player; stop clears its track, and noambiance removes
        // the player from the map.
        assertEquals("general_drums1 (loop)", drums.track.toString());
        run(Actor.johnny, "ambiance stop");
        assertNull(drums.track);
        run(Actor.johnny, "ambiance start [general_drums1][once], creature [self] noambiance");
        assertFalse(activity.getAmbiancePlayers().containsKey(Actor.johnny));

        // The steps after load battlefield act on the new battlefield's hero, who keeps the
        // right-facing direction set just before.
        run(Actor.hero, "dir [right], load battlefield [9], xy [300 150]");
        b = view.battlefieldView;
        assertEquals(9, b.stage);
        assertEquals(300, b.player.getX());
        assertEquals(CreatureState.walkRight, b.player.state);
    }
}
