/*
 * Offers a point-to-rectangle helper for hit tests and a sleep that keeps the thread's interrupt
 * flag.
 */
package app.view.util;

import android.graphics.Rect;

public class CommonUtils {
    /** The rectangle of the last tap; taps are handled on the main thread only. */
    public static final Rect bounds = new Rect();

    /** A 1 x 1 rectangle at the point, so Rect.intersects can hit it. */
    public static Rect pointRect(int x, int y) {
        // Reuses one static Rect, so each call overwrites the rectangle an earlier caller got
        // back.
        bounds.set(x, y, x + 1, y + 1);
        return bounds;
    }

    /** Sleeps, ending early and keeping the interrupt flag when interrupted. */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
