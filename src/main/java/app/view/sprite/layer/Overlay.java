/*
 * Holds a battlefield overlay's mutable drawing state. Its paint filters bitmaps when they are
 * drawn scaled, and visible starts true.
 */
package app.view.sprite.layer;

import android.graphics.Bitmap;
import android.graphics.Paint;

/**
 * A region picture placed on a battlefield (frame 0 is the one shown).
 */
public class Overlay {
    public boolean visible = true;
    /** Drawn over the creatures instead of behind them. */
    public boolean front;
    public Bitmap[] frames;
    public int positionX;
    public int positionY;
    public Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
}
