/*
 * Draws a word-wrapped label on a rounded dark box for a limited number of frames. The code that
 * shows it sets x, y, width, height, layout, duration and visible. Each draw() call then counts
 * duration down once and hides the tooltip when it reaches zero.
 */
package app.view.images.popups;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.view.GameView;

/**
 * A short label in a dark box, shown above an inventory action after a tap. The tapping code
 * fills position, size, alpha and layout; it stays for duration frames.
 */
public class Tooltip {
    public final GameView gameView;
    public boolean visible;
    public boolean above;
    public int duration;
    public int alpha;
    public int x;
    public int y;
    public int width;
    public int height;
    public final int maxWidth;
    public final int paddingX;
    public final int paddingY;
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public StaticLayout layout;

    public Tooltip(GameView gameView) {
        this.gameView = gameView;
        maxWidth = gameView.toScreenX(260);
        paddingX = gameView.toScreenX(12);
        paddingY = gameView.toScreenY(8);
        backgroundPaint.setColor(Color.rgb(30, 30, 30));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(gameView.getScreenPositions().textSize);
        textPaint.setTypeface(gameView.getFontAssets().regular);
    }

    public void draw(Canvas canvas) {
        if (!visible || layout == null) {
            return;
        }
        // Counts down before drawing, so the last frame is still drawn. With duration 3 the box
        // shows on three calls, and visible turns false on the third. A duration of 0 or less
        // still shows it once.
        if (--duration <= 0) {
            visible = false;
        }
        float radius = paddingY;
        canvas.drawRoundRect(new RectF(x, y, x + width, y + height), radius, radius, backgroundPaint);
        canvas.save();
        canvas.translate(x + paddingX, y + paddingY);
        layout.draw(canvas);
        canvas.restore();
    }
}
