/*
 * Draws a wrapped text block on a translucent dark rectangle with an optional outline. The
 * constructor builds the paint and the block, then calls place so bounds are valid at once. place
 * recomputes bounds from the block's current layout, and draw translates back to the text origin
 * from bounds.
 */
package app.view.screen.widgets;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import app.view.GameView;
import app.view.actors.TextBlock;
import app.view.screen.Colors;

/**
 * A text block in a box. The box reaches padding beyond the text on each side, and margin is the
 * space kept above the text; the frame is drawn only while showFrame is set.
 */
public class TextBox {
    public enum Alignment {
        /** Placed where told, not aligned to an edge. */
        none
    }

    public final TextBlock textBlock;
    public final Rect bounds = new Rect();
    public final Alignment alignment;
    public final int padding;
    public final int margin;
    public boolean showFrame = true;
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextBox(String text, int x, int y, Alignment alignment, GameView gameView) {
        this.alignment = alignment;
        padding = gameView.toScreenX(12);
        margin = gameView.toScreenY(8);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Colors.TEXT);
        paint.setTextSize(gameView.getScreenPositions().textSize);
        paint.setTypeface(gameView.getFontAssets().regular);
        textBlock = new TextBlock(paint, gameView).setText(text);
        backgroundPaint.setColor(Color.argb(190, 20, 20, 20));
        framePaint.setColor(Colors.TEXT);
        framePaint.setStyle(Paint.Style.STROKE);
        place(x, y, 0);
    }

    /**
     * Puts the text's top left at x, y; a width above 0 lays the text out at that width first.
     */
    public void place(int x, int y, int width) {
        if (width > 0) {
            textBlock.setWidth(width);
        }
        // The bottom edge adds padding, not margin, below the text. Example with padding 18 and
        // margin 12: place(100, 200, 0) on a 300 x 90 layout gives bounds 82, 188, 418, 308.
        bounds.set(x - padding, y - margin, x + textBlock.layout.getWidth() + padding,
                y + textBlock.layout.getHeight() + padding);
    }

    public void draw(Canvas canvas) {
        canvas.drawRect(bounds, backgroundPaint);
        // The outline is drawn after the fill so it stays on top; both use the same rectangle.
        if (showFrame) {
            canvas.drawRect(bounds, framePaint);
        }
        canvas.save();
        // bounds.left + padding and bounds.top + margin give back the x and y passed to place.
        // Moving the box therefore means calling place again.
        canvas.translate(bounds.left + padding, bounds.top + margin);
        textBlock.layout.draw(canvas);
        canvas.restore();
    }
}
