/*
 * Keeps text, paint and layout together. Each setter stores its value and then rebuilds the
 * StaticLayout through DrawUtils.buildLayout, so layout stays null until one of the setters has
 * run.
 */
package app.view.actors;

import android.graphics.Paint;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.view.GameView;
import app.view.util.DrawUtils;

/**
 * A text laid out in lines at a given width. Setting the text or the width lays it out again.
 */
public class TextBlock {
    public final LayoutPaint paint;
    public String text = "";
    public StaticLayout layout;

    public TextBlock(Paint paint, GameView gameView) {
        // The given paint is copied into a LayoutPaint, so later changes to the caller's paint do
        // not reach this block.
        this.paint = new LayoutPaint(paint);
        // Until setWidth is called, text lays out at the full screen width.
        this.paint.layoutWidth = gameView.getScreenRatios().width;
    }

    public TextBlock setText(String text) {
        this.text = text;
        layout = DrawUtils.buildLayout(text, paint);
        return this;
    }

    public void setWidth(int width) {
        paint.layoutWidth = width;
        // Before any setText call, this rebuilds the layout with the empty string.
        layout = DrawUtils.buildLayout(text, paint);
    }

    /** A text paint that also carries the width its text is laid out at. */
    public static class LayoutPaint extends TextPaint {
        public int layoutWidth;

        public LayoutPaint(Paint paint) {
            super(paint);
        }
    }
}
