/*
 * Loads its zone's bitmap once at construction, draws only while enabled, and leaves the drawing
 * itself to drawOverlay. Subclasses call beginDraw to save the canvas and paint the picture, then
 * endDraw to restore it. The canvas is kept between the two calls.
 */
package game.engine.core.sprite.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.view.GameView;
import game.engine.core.util.BitmapUtils;
import h.a.a.sprite.Zone;

/**
 * A widget drawn over the game screen while enabled: its zone's picture at offsetX/offsetY (scaled
 * by scale and the screen's scaleY) with the subclass's own drawing on top.
 */
public abstract class Overlay {
    public final GameView gameView;
    public final Bitmap bitmap;
    public final double scale;
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Rect destination = new Rect();
    public int offsetX;
    public int offsetY;
    public boolean enabled;
    private Canvas target;

    public Overlay(Zone zone, double scale, GameView gameView) {
        this.gameView = gameView;
        this.scale = scale;
        this.bitmap = BitmapUtils.loadBitmap(zone.getResourceKey(), gameView);
    }

    public void draw(Canvas canvas) {
        if (enabled) {
            drawOverlay(canvas);
        }
    }

    public abstract void drawOverlay(Canvas canvas);

    /** Saves the canvas and draws the picture with this alpha; endDraw restores the canvas. */
    public void beginDraw(Canvas canvas, int alpha) {
        target = canvas;
        canvas.save();
        // For example, a 200x100 bitmap with scale 0.5 and scaleY 2 gives size 1, so the box is
        // 200x100 at the offset. Sizes are cut to whole pixels.
        float size = (float) scale * gameView.getScreenRatios().scaleY;
        destination.set(offsetX, offsetY, offsetX + (int) (bitmap.getWidth() * size),
                offsetY + (int) (bitmap.getHeight() * size));
        // Alpha runs from 0 (invisible) to 255 (opaque) and stays on the paint until the next
        // call.
        bitmapPaint.setAlpha(alpha);
        canvas.drawBitmap(bitmap, null, destination, bitmapPaint);
    }

    public void endDraw() {
        // Needs a beginDraw first, or target is null.
        target.restore();
        target = null;
    }
}
