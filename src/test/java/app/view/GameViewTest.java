/*
 * Drives the game view with simulated taps and elapsed time from GameTestBase, and checks the
 * splash, the intro, the scene map, battlefield loading, which screen receives a tap, and
 * announcements. Most tests start with toMap, which taps the splash's Continue and then the
 * intro's Continue. Several tests set view fields directly, such as loadingBattlefield or
 * gameViewReady, to force a state. Others count pixels of a fixed colour in CanvasSurface's last
 * frame, so they pass time after a change to let the render thread draw a new frame.
 */
package app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.view.hero.Hero;
import app.view.hints.IntroView;
import app.view.images.popups.Announcement;
import app.view.progress.SceneType;
import game.battlefield.Battlefield;
import velvora.studios.occupation.CanvasSurface;
import velvora.studios.occupation.GameTestBase;

public class GameViewTest extends GameTestBase {
    /** Splash Continue, then the intro's Continue: the scene map. */
    private void toMap() {
        tap(640, 520);
        // Without this wait the next tap would still reach the splash, which takes taps over
        // whatever lies beneath it.
        pass(1500);
        tap(640, 620);
        pass(1500);
    }

    @Test
    public void splashThenIntroWithDrumsAndFadingTextThenTheSceneMap() {
        pass(300);
        IntroView intro = view.introView;
        assertFalse(intro.visible);
        tap(640, 520);
        pass(1500);
        assertFalse(view.splashView.visible);
        assertTrue(intro.visible);
        // Waits in 50 ms steps, at most 100 steps (5 s), for the intro text to begin fading in, so
        // the next check catches it partway, below alpha 100.
        for (int i = 0; i < 100 && intro.textPaint.getAlpha() == 0; i++) {
            pass(50);
        }
        assertTrue(intro.textPaint.getAlpha() < 100);
        // After 4 s the text is expected to have reached alpha 250 and at least one drum to have
        // played.
        pass(4000);
        assertEquals(250, intro.textPaint.getAlpha());
        assertTrue(intro.drumCount >= 1);
        tap(640, 620);
        pass(1500);
        // After the intro's Continue and its 1500 ms fade, the intro is dropped (null), not just
        // hidden, and the map's fade has finished with 11 sprites built.
        assertNull(view.introView);
        assertFalse(view.sceneView.fade.isRunning());
        assertEquals(11, view.sceneView.spriteBuilder.sprites.size());
    }

    @Test
    public void aMapPointEntersItsBattlefield() {
        toMap();
        // point 1 covers 465..555 x 264..324, edges included
        tap(556, 290);
        assertNull(view.battlefieldView);
        tap(555, 324);
        assertTrue(view.isBattlefieldActive());
        // Entering happens within the tap: right after it the battlefield is active at stage 1, is
        // recorded as visited, and the loading flag is clear again.
        assertEquals(1, view.battlefieldView.stage);
        assertTrue(view.gameProgress.visitedBattlefields.contains(1));
        assertFalse(view.loadingBattlefield);
    }

    /** Counts pixels of the loading text's colour around the middle of the last frame. */
    private int loadingPixels() {
        Bitmap frame = CanvasSurface.lastFrame();
        int n = 0;
        for (int x = 560; x < 720; x++) {
            for (int y = 340; y < 380; y++) {
                // The alpha byte is masked off so that only the RGB colour is compared.
                if ((frame.getPixel(x, y) & 0xFFFFFF) == 0xEDEADE) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void theMapShowsTheLoadingTextWhileABattlefieldLoadsOrTheViewIsNotReady() {
        toMap();
        assertEquals(0, loadingPixels());
        // Each flag is set alone, without a real load, so each cause of the text is shown
        // separately; 300 ms lets a new frame be drawn.
        view.loadingBattlefield = true;
        pass(300);
        assertTrue(loadingPixels() > 0);
        view.loadingBattlefield = false;
        view.gameViewReady = false;
        pass(300);
        assertTrue(loadingPixels() > 0);
    }

    @Test
    public void battlefieldsShowTheLoadingTextWhileTheyAreBuilt() throws Exception {
        toMap();
        tap(510, 293);
        AtomicBoolean loading = new AtomicBoolean(true);
        int[] seen = {0};
        // The watcher samples the frame continuously while startBattlefield runs on the test
        // thread for every battlefield, because the text shows only during those calls; it keeps
        // the highest count, and the array lets the lambda write it.
        Thread watch = new Thread(() -> {
            while (loading.get())
                seen[0] = Math.max(seen[0], loadingPixels());
        });
        watch.start();
        for (Battlefield b : Battlefield.values())
            view.startBattlefield(b.getId(), SceneType.scene, false);
        loading.set(false);
        // Joining after clearing the flag makes the watcher's last write to seen visible before
        // the assertion.
        watch.join();
        assertTrue(seen[0] > 0);
    }

    @Test
    public void tapsWaitForTheReadyViewAndAreIgnoredOnBlackScreens() {
        pass(300);
        // The first tap comes while the view is not ready, and the second while a black screen is
        // painted; only the third, with both cleared, starts the splash loading.
        view.gameViewReady = false;
        tap(640, 520);
        assertFalse(view.splashView.loading);
        view.gameViewReady = true;
        view.setShouldPaintBlackScreen(true);
        tap(640, 520);
        assertFalse(view.splashView.loading);
        view.setShouldPaintBlackScreen(false);
        tap(640, 520);
        assertTrue(view.splashView.loading);
    }

    @Test
    public void tapsGoToTheTopmostScreen() {
        pass(300);
        // splash over the scene map: a map point's place does nothing
        tap(510, 290);
        assertNull(view.battlefieldView);
        tap(640, 520);
        pass(1500);
        // intro over the inventory button
        tap(1200, 60);
        assertFalse(view.inventoryView.visible);
        // inventory menu over the intro
        view.inventoryView.show();
        // While the inventory is open, this tap at the intro's Continue is absorbed and the fader
        // does not start; the tap at 1185,55 closes the menu, and then the same tap starts it.
        tap(640, 620);
        assertFalse(view.introView.fader.isRunning());
        tap(1185, 55);
        assertFalse(view.inventoryView.visible);
        tap(640, 620);
        assertTrue(view.introView.fader.isRunning());
        pass(1500);
        // inventory button over the scene map
        tap(1200, 60);
        assertTrue(view.inventoryView.visible);
    }

    @Test
    public void announcementsWaitFadeInHoldAndFadeOutAndAnEventsDisablingOneHoldsTheRenderThread() {
        toMap();
        tap(510, 290);
        pass(500);
        Announcement a = view.getAnnouncement();
        Hero hero = view.battlefieldView.player;
        // A hero script posts the announcement; the loop then waits up to 10 s for it to become
        // current.
        hero.runScript(hero.scriptRunner, "announcement title battle_act_loading");
        List<Integer> phases = new ArrayList<>();
        for (int i = 0; i < 200 && a.current == null; i++) {
            pass(50);
        }
        // the open inventory menu stops the announcement
        view.inventoryView.show();
        // The phase, alpha, hold and delay are captured as one string; the same string 500 ms
        // later proves the open inventory froze the announcement.
        String state = a.phase + " " + a.alpha + " " + a.hold + " " + a.delay;
        pass(500);
        assertEquals(state, a.phase + " " + a.alpha + " " + a.hold + " " + a.delay);
        view.inventoryView.close();
        // Each distinct phase is recorded in order until the announcement is gone; the four phases
        // match the wait, fade-in, hold and fade-out in the test name, and it ends at phase 4 with
        // alpha 0.
        for (int i = 0; i < 200 && a.current != null; i++) {
            if (phases.isEmpty() || phases.get(phases.size() - 1) != a.phase) {
                phases.add(a.phase);
            }
            pass(50);
        }
        assertEquals("[0, 1, 2, 3]", phases.toString());
        assertEquals(4, a.phase);
        assertEquals(0, a.alpha);
        // The pause variant is expected to stall rendering, with at most 2 new frames in 500 ms;
        // 1500 ms later it has finished and more than 5 frames have been drawn.
        hero.runScript(hero.scriptRunner, "announcement pause battle_act_loading");
        int frames = CanvasSurface.frames;
        pass(500);
        assertTrue(CanvasSurface.frames - frames <= 2);
        pass(1500);
        assertNull(a.current);
        assertTrue(CanvasSurface.frames - frames > 5);
    }
}
