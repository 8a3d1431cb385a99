/*
 * Base for Robolectric tests that run GameActivity. The config installs CanvasSurface as the
 * SurfaceView shadow and sets a 1280 x 720 landscape mdpi display, where one dp is one pixel.
 * Native graphics mode makes drawing into bitmaps produce real pixels. launch runs before each
 * test and pause after it. pass is the only way time advances here, and tap, passUntil and
 * tapUntil all build on it. start() replaces controller, activity and view on each restart.
 */
package velvora.studios.occupation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.view.GameView;

/**
 * Starts GameActivity as Android would (Robolectric is the host) on a 1280 x 720 display, with the
 * render loop drawing onto CanvasSurface; taps go through the view's touch listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CanvasSurface.class, qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase {
    protected ActivityController<GameActivity> controller;
    protected GameActivity activity;
    protected GameView view;

    @Before
    public void launch() {
        // Robolectric's MediaPlayer shadow needs media info for a data source. Here every source
        // reports a duration of 3,600,000 ms (one hour) and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        start();
    }

    /** Builds, creates, starts and resumes a new GameActivity. */
    protected void start() {
        // setup runs create, start, postCreate, resume and visible in turn.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        view = activity.gameView;
    }

    /** Pauses the activity, which stops the render loop (and saves, as the game does). */
    @After
    public void pause() {
        // Skips the pause when view.running is already false, for example after a test has paused
        // or torn down the activity itself.
        if (view != null && view.running) {
            controller.pause();
        }
    }

    /** Touches the screen at (x, y) and lets the posted tap run. */
    protected void tap(int x, int y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The 100 ms let the main looper run what the touch posted.
        pass(100);
    }

    /** Lets time pass for the render loop (real time) and the main looper (clock time). */
    protected void pass(int millis) {
        // Steps are 50 ms and round up: pass(120) runs three steps, 150 ms in all, and pass(0)
        // runs none.
        for (int done = 0; done < millis; done += 50) {
            try {
                // The real sleep lets the render thread, which runs on wall time, move on. idleFor
                // then moves the paused main looper's clock by the same 50 ms and runs the
                // messages that fall due.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, so every later sleep throws at once, and the
                // loop goes on without real waiting.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Lets time pass in 100 ms steps until the condition holds, for at most 10 s. */
    protected void passUntil(BooleanSupplier done) {
        // The condition is checked before each 100 ms step, at most 100 steps or 10 s, and once
        // more for the assertion.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            pass(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps (x, y) again, up to 20 times, until the condition holds. */
    protected void tapUntil(int x, int y, BooleanSupplier done) {
        // Each tap is followed by up to ten 200 ms waits. Twenty rounds of 100 + 2000 ms bound the
        // wait at about 42 s.
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            tap(x, y);
            for (int j = 0; j < 10 && !done.getAsBoolean(); j++) {
                pass(200);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
