/*
 * Plays a text script against GameActivity, read from the path in the script system property. Each
 * command is a tap, a wait, a shot, a back press or a restart. After each command,
 * switchActivities checks whether the game started an activity for a result, builds and runs it,
 * and hands its result back through receiveResult once it finishes. While other is set, tap, back
 * and shot go to that activity instead of the game view. The log goes to standard output, and the
 * latest toast is printed whenever its text changes.
 */
package velvora.studios.occupation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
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
 * An activity the game starts for a result (billing) takes the taps and shots until it finishes;
 * its result then goes back to the game; an intent naming no activity class (the store) is only
 * printed. The log and toasts are printed as they appear.
 * Run: mvn -q test -Dtest=GameStart -Dscript=examples/start.taps
 */
public class GameStart extends GameTestBase {
    /** The activity the game started for a result, while it runs. */
    private Activity other;
    /**
     * The request last read from the game; while other runs, this is the request that started it,
     * and its intent goes back with the result.
     */
    private ShadowActivity.IntentForResult otherIntent;
    /**
     * Text of the last toast printed, so the same latest toast is not printed again after every
     * command.
     */
    private String lastToast;

    @Override
    public void launch() {
        // Set before super.launch, so the log written while the activity is created is printed as
        // well.
        ShadowLog.stream = System.out;
        super.launch();
    }

    @Test
    public void play() throws Exception {
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("script", "examples/start.taps")));
        for (String line : lines) {
            // For example, "  tap 640 360 " trims and splits to [tap, 640, 360]. A blank line
            // gives [""] and is skipped below. A missing argument throws
            // ArrayIndexOutOfBoundsException, and extra words are ignored.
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
                    (other != null ? other : controller.get()).onBackPressed();
                    pass(100);
                    break;
                case "restart":
                    // The old activity is taken down before start() replaces controller, activity
                    // and view with new ones.
                    controller.pause().stop().destroy();
                    start();
                    pass(500);
                    break;
                default:
                    throw new IllegalArgumentException("unknown command: " + line);
            }
            // Runs after every command, so an activity this command started, or one it finished,
            // is taken up before the next command.
            switchActivities();
        }
        controller.pause().stop().destroy();
    }

    /** Starts the activity the game asked for, or hands a finished one's result back to the game. */
    private void switchActivities() {
        if (other == null) {
            // Each call takes the next recorded start-for-result off the list, so a request is
            // handled once; the call gives null when there is none.
            otherIntent = shadowOf(controller.get()).getNextStartedActivityForResult();
            // With no component there is nothing to build: the intent is printed and other stays
            // null, so input keeps going to the game.
            if (otherIntent != null && otherIntent.intent.getComponent() == null) {
                System.out.println("started " + otherIntent.intent + " (no activity class: left alone)");
            } else if (otherIntent != null) {
                Intent intent = otherIntent.intent;
                System.out.println("started " + intent.getComponent().getClassName() + " " + intent.getExtras());
                try {
                    // asSubclass throws ClassCastException if the named class is not an Activity.
                    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    other = Robolectric.buildActivity(type, intent).setup().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                pass(300);
            }
        } else if (other.isFinishing()) {
            ShadowActivity finished = shadowOf(other);
            System.out.println("finished " + other.getClass().getSimpleName() + " with result " + finished.getResultCode());
            // The intent the game started with is passed back, so Robolectric can find the request
            // code for the game's onActivityResult.
            shadowOf(controller.get()).receiveResult(otherIntent.intent, finished.getResultCode(), finished.getResultIntent());
            other = null;
            pass(300);
        }
        // Toasts are read only between commands, so a toast that another replaces within one
        // command is never printed.
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("toast: " + toast);
            lastToast = toast;
        }
    }

    @Override
    protected void tap(int x, int y) {
        if (other == null) {
            super.tap(x, y);
            return;
        }
        // The same down-then-up click as the base tap, sent to the other activity's decor view.
        long now = SystemClock.uptimeMillis();
        View target = other.getWindow().getDecorView();
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        pass(100);
    }

    private void shot(String name) throws Exception {
        new File("target/shots").mkdirs();
        // The game's last posted frame, unless another activity is on top.
        Bitmap frame = CanvasSurface.lastFrame();
        if (other != null) {
            View screen = other.getWindow().getDecorView();
            // The other activity does not post to CanvasSurface, so its window is drawn into a
            // fresh 1280 x 720 bitmap.
            frame = Bitmap.createBitmap(CanvasSurface.WIDTH, CanvasSurface.HEIGHT, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(frame));
        }
        try (FileOutputStream out = new FileOutputStream("target/shots/" + name + ".png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shot target/shots/" + name + ".png (" + CanvasSurface.frames + " frames drawn)");
    }
}
