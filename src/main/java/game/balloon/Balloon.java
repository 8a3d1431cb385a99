/*
 * Lays out the balloon text with a StaticLayout. The layout is built lazily in draw() and cached
 * until the text or the width limit changes. The speaker's bitmap is stretched to the text size
 * plus padding, and the text is drawn inside it. Sizes are screen pixels derived from virtual
 * units.
 */
package game.balloon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.view.GameView;
import app.view.creature.Creature;

/**
 * The speech balloon of a text step: the speaker's balloon picture stretched behind the text, at
 * the top of the screen on the half Acting picks. While visible it waits for a tap, which GameView
 * takes only after 600 ms and then hands on to the actors.
 */
public class Balloon {
    public final GameView game;
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public boolean visible;
    public Creature speaker;
    public Bitmap bitmaps;
    public int margin;
    public int padding;
    public int left;
    public long shownAt;
    private String text = "";
    private int maxWidth;
    private StaticLayout layout;

    public Balloon(GameView game) {
        this.game = game;
        this.margin = game.toScreenX(20);
        this.padding = game.toScreenX(16);
        paint.setColor(Color.BLACK);
        paint.setTextSize(game.toScreenY(26));
        paint.setTypeface(game.getFontAssets().regular);
    }

    public void setText(String text) {
        this.text = text;
        // Clearing the cached layout makes draw() rebuild it with the new text.
        layout = null;
    }

    public void setMaxWidth(int maxWidth) {
        // Kept at least 1, so the layout width never reaches zero.
        this.maxWidth = Math.max(1, maxWidth);
        layout = null;
    }

    public void draw(Canvas canvas) {
        if (!visible)
            return;
        if (layout == null) {
            // For example, text wanting 180.3 px gives 181, and with maxWidth 150 it wraps at 150.
            // Empty text wants 0 and is raised to 1 below, because StaticLayout needs a positive
            // width.
            int width = (int) Math.min(Math.ceil(Layout.getDesiredWidth(text, paint)), maxWidth);
            layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, width)).build();
        }
        int top = margin;
        // The box size follows the layout, so a longer text gives a taller balloon. left is set by
        // the caller.
        Rect box = new Rect(left, top, left + layout.getWidth() + 2 * padding, top + layout.getHeight() + 2 * padding);
        if (bitmaps != null)
            canvas.drawBitmap(bitmaps, null, box, null);
        // save and restore undo the translation, so later drawing on this canvas is not shifted.
        canvas.save();
        canvas.translate(left + padding, top + padding);
        layout.draw(canvas);
        canvas.restore();
    }
}
