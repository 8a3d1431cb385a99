/*
 * Checks that GameActivity builds the game, that its render loop posts frames to CanvasSurface
 * only while the activity is resumed, and that back closes the game's overlays one at a time.
 */
package velvora.studios.occupation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.view.hints.HintsView;

public class GameActivityTest extends GameTestBase {
    @Test
    public void onCreateBuildsTheGameAndPauseAndResumeStopAndRestartTheRenderLoop() {
        pass(300);
        assertTrue(view.gameViewReady);
        assertNotNull(view.gameProgress);
        assertNotNull(view.introView);
        assertTrue(view.splashView.visible);
        // The paused thread is kept here: after resume, view.thread must hold a different, live
        // thread, because an ended thread cannot run again.
        Thread loop = view.thread;
        assertTrue(loop.isAlive());
        int frames = CanvasSurface.frames;
        pass(300);
        assertTrue(CanvasSurface.frames > frames);
        controller.pause();
        assertFalse(loop.isAlive());
        frames = CanvasSurface.frames;
        pass(300);
        // Equal counts across 300 ms show that the paused loop posted nothing.
        assertTrue(CanvasSurface.frames == frames);
        controller.resume();
        assertTrue(view.thread.isAlive());
        pass(300);
        assertTrue(CanvasSurface.frames > frames);
    }

    @Test
    public void backClosesTheInventoryMenuThenTheHintsViewThenNothing() {
        pass(300);
        view.hintsView = new HintsView(view);
        view.hintsView.setVisible(true);
        view.inventoryView.setVisible(true);
        activity.onBackPressed();
        assertFalse(view.inventoryView.visible);
        assertTrue(view.hintsView.visible);
        activity.onBackPressed();
        assertFalse(view.hintsView.visible);
        // With both overlays closed, a third back still leaves the activity running.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
