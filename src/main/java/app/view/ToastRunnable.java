/*
 * Holds everything the toast needs so another thread can post it. The duration goes to
 * Toast.makeText unchanged, so it should be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
package app.view;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a toast; posted to the UI thread.
 */
public class ToastRunnable implements Runnable {
    public final Activity activity;
    public final String text;
    public final int duration;

    public ToastRunnable(Activity activity, String text, int duration) {
        this.activity = activity;
        this.text = text;
        this.duration = duration;
    }

    @Override
    public void run() {
        Toast.makeText(activity, text, duration).show();
    }
}
