/*
 * Builds StaticLayouts through one private helper and draws text, titles and letterbox bars on a
 * canvas. Every method that moves or clips the canvas wraps the change in save and restore, except
 * drawLetterbox, which replaces the matrix and leaves it so. Paints for one-off text are created
 * fresh per call; callers' paints are not changed here.
 */
package app.view.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.view.actors.TextBlock;
import app.view.screen.ScreenRatios;

/**
 * Text and frame drawing shared by the screens. Coordinates are in the play area.
 */
public class DrawUtils {
    private static final Paint letterboxPaint = new Paint();

    static {
        letterboxPaint.setColor(Color.BLACK);
    }

    public static StaticLayout buildLayout(String text, TextBlock.LayoutPaint paint) {
        // Wraps at the paint's own layoutWidth, with lines aligned to the leading edge.
        return layout(text, paint, paint.layoutWidth, Layout.Alignment.ALIGN_NORMAL);
    }

    /** Lines at the frame's width, centred when the frame says so. */
    public static StaticLayout createLayout(String text, TextPaint paint, TextFrame frame) {
        return layout(text, paint, frame.bounds.width(),
                frame.centered ? Layout.Alignment.ALIGN_CENTER : Layout.Alignment.ALIGN_NORMAL);
    }

    private static StaticLayout layout(String text, TextPaint paint, int width, Layout.Alignment alignment) {
        // Null text lays out as empty, and a width of 0 or less becomes 1, so the StaticLayout is
        // still built. Spacing multiplier 1, no extra spacing and no font padding keep lines at
        // their plain height.
        return new StaticLayout(text == null ? "" : text, paint, Math.max(1, width), alignment, 1.0F, 0.0F, false);
    }

    /** Draws the lines at the frame's left edge, from the frame's y down. */
    public static void drawLayout(StaticLayout layout, TextFrame frame, Canvas canvas) {
        canvas.save();
        // Uses frame.y, not frame.bounds.top, as the top of the first line.
        canvas.translate(frame.bounds.left, frame.y);
        layout.draw(canvas);
        canvas.restore();
    }

    /** Draws a text block with its top left at the frame's top left. */
    public static void drawBlock(TextBlock block, Rect frame, Canvas canvas) {
        canvas.save();
        canvas.translate(frame.left, frame.top);
        block.layout.draw(canvas);
        canvas.restore();
    }

    /**
     * Text wrapped at width from x, y down, cut off below maxHeight.
     */
    public static void drawMultiline(String text, float x, float y, int width, int maxHeight, int textSize, int color,
                                      Typeface typeface, Canvas canvas) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setTypeface(typeface);
        canvas.save();
        // Clips before translating, so the clip is in the caller's coordinates. With maxHeight 100
        // and 40 px lines, two lines show whole and only the top 20 px of the third.
        canvas.clipRect(x, y, x + width, y + maxHeight);
        canvas.translate(x, y);
        layout(text, paint, width, Layout.Alignment.ALIGN_NORMAL).draw(canvas);
        canvas.restore();
    }

    /** The text inside the frame's box in the frame's size, colour and font. */
    public static void drawFramedText(String text, TextFrame frame, Canvas canvas) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(frame.textSize);
        paint.setColor(frame.color);
        paint.setTypeface(frame.typeface);
        drawLayout(createLayout(text, paint, frame), frame, canvas);
    }

    /** One line centred across the play area, its baseline at y, in the title size. */
    public static void drawTitle(String text, int y, int color, ScreenRatios ratios, Typeface typeface, Canvas canvas) {
        Paint paint = centredPaint(ratios.positions.titleTextSize, color, typeface);
        // x is the play area's middle and the paint is centre-aligned; y is the baseline, not the
        // text top.
        canvas.drawText(text, ratios.width / 2f, y, paint);
    }

    /** One line centred in the play area. */
    public static void drawCenteredText(String text, int textSize, int color, ScreenRatios ratios, Typeface typeface,
                                        Canvas canvas) {
        Paint paint = centredPaint(textSize, color, typeface);
        // Baseline = height / 2 - (ascent + descent) / 2; with height 1080, ascent -40 and descent
        // 10 it is 555.
        canvas.drawText(text, ratios.width / 2f, ratios.height / 2f - (paint.ascent() + paint.descent()) / 2, paint);
    }

    private static Paint centredPaint(int textSize, int color, Typeface typeface) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /**
     * Blacks out the display outside the play area, whatever translation the canvas has.
     */
    public static void drawLetterbox(ScreenRatios ratios, Canvas canvas) {
        // Resets to the identity matrix so the bars land in display pixels. The canvas keeps that
        // matrix afterwards unless the caller restores an earlier save.
        canvas.setMatrix(new Matrix());
        int right = ratios.offsetX + ratios.width;
        int bottom = ratios.offsetY + ratios.height;
        // Top and bottom bars span the full display width; the side bars fill only the height
        // between them. With a 2340 x 1080 display and offsetX 210, the sides cover 0 to 210 and
        // 2130 to 2340, and the top and bottom bars are empty.
        canvas.drawRect(0, 0, ratios.displayWidth, ratios.offsetY, letterboxPaint);
        canvas.drawRect(0, bottom, ratios.displayWidth, ratios.displayHeight, letterboxPaint);
        canvas.drawRect(0, ratios.offsetY, ratios.offsetX, bottom, letterboxPaint);
        canvas.drawRect(right, ratios.offsetY, ratios.displayWidth, bottom, letterboxPaint);
    }
}
