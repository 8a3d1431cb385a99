/*
 * Keeps process-wide static paints. The bitmap paint is one shared instance, so changing it
 * affects every caller, and the two hint paints stay null until assigned.
 */
package app.view.ui;

import android.graphics.Paint;

/**
 * Paints shared across the screens. The question and answer paints of the hints view are made
 * on first use, with the first host's sizes.
 */
public class Paints {
    private static final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public static Paint questionPaint;
    public static Paint answerPaint;

    /** Draws bitmaps with filtering at their own alpha. */
    public static Paint bitmapPaint() {
        return bitmapPaint;
    }
}
