package app.view;

import android.app.Dialog;

import androidx.activity.ComponentActivity;

/**
 * The game activity's base: toasts from any thread and the popup a battlefield's end dismisses.
 */
public class GameActivity2 extends ComponentActivity {
    /** The popup on show, if any. */
    public Dialog popup;

    public Dialog getPopup() {
        return popup;
    }

    /** duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). */
    public void showToast(String text, int duration) {
        runOnUiThread(new ToastRunnable(this, text, duration));
    }
}
