package velvora.studios.occupation;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

/**
 * The start: runs GameActivity as Android would (here Robolectric is the host) and plays a tap
 * script, one command a line:
 * <pre>
 *   tap X Y       touch the screen at (X, Y) of the 1280 x 720 display
 *   wait MS       let MS milliseconds pass (render thread and main looper)
 *   shot NAME     write the last drawn frame to target/shots/NAME.png
 *   back          press the back button
 *   restart       pause, stop and destroy the activity, then start a new one
 *   # ...         a comment
 * </pre>
 * Run: mvn -q test -Dtest=GameStart -Dscript=examples/start.taps
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CanvasSurface.class, qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameStart {
    private ActivityController<GameActivity> controller;

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("script", "examples/start.taps")));
        for (String line : lines) {
            String[] w = line.trim().split("\\s+");
            if (w[0].isEmpty() || w[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            switch (w[0]) {
                case "tap":
                    tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
                    break;
                case "wait":
                    pass(Integer.parseInt(w[1]));
                    break;
                case "shot":
                    shot(w[1]);
                    break;
                case "back":
                    controller.get().onBackPressed();
                    pass(100);
                    break;
                case "restart":
                    controller.pause().stop().destroy();
                    controller = Robolectric.buildActivity(GameActivity.class).setup();
                    pass(500);
                    break;
                default:
                    throw new IllegalArgumentException("unknown command: " + line);
            }
        }
        controller.pause().stop().destroy();
    }

    private void tap(int x, int y) {
        long now = SystemClock.uptimeMillis();
        GameActivity activity = controller.get();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        activity.gameView.dispatchTouchEvent(down);
        activity.gameView.dispatchTouchEvent(up);
        pass(150);
    }

    /** Real time for the render thread, clock time for the main looper, in 50 ms steps. */
    private void pass(int millis) {
        for (int done = 0; done < millis; done += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private void shot(String name) throws Exception {
        new File("target/shots").mkdirs();
        Bitmap frame = CanvasSurface.lastFrame();
        try (FileOutputStream out = new FileOutputStream("target/shots/" + name + ".png")) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shot target/shots/" + name + ".png (" + CanvasSurface.frames + " frames drawn)");
    }
}
