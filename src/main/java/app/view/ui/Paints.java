package app.view.ui;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Paints shared across the screens. The question and answer paints of the hints view are made
 * on first use, with the first host's sizes.
 */
public class Paints {
    /** Plain anti-aliased white. */
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Plain anti-aliased black. */
    public static final Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Solid black fill. */
    public static final Paint fillPaint = new Paint();
    private static final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public static Paint questionPaint;
    public static Paint answerPaint;

    static {
        paint.setColor(Color.WHITE);
        defaultPaint.setColor(Color.BLACK);
        fillPaint.setColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /** Draws bitmaps with filtering at their own alpha. */
    public static Paint bitmapPaint() {
        return bitmapPaint;
    }
}
