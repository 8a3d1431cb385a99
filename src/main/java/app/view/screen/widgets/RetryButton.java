/*
 * Builds a rounded button whose label is translated once at construction and whose play-area
 * rectangle is fixed from a virtual centre point. isHit tests a tap against that rectangle, and
 * draw paints the box and the centred label.
 */
package app.view.screen.widgets;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import app.view.GameView;
import app.view.screen.Colors;

/**
 * A labelled button drawn over a screen: Retry after the hero died, and the Continue buttons of
 * the splash and the intro.
 */
public class RetryButton {
    public final GameView gameView;
    public final String label;
    public final Rect bounds;
    public final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Retry, centred near the bottom. */
    public RetryButton(GameView gameView) {
        this(gameView, "button_retry", 640, 600);
    }

    /** The label of string labelKey, in a 260 x 80 box centred on the virtual point. */
    public RetryButton(GameView gameView, String labelKey, int centerX, int centerY) {
        this.gameView = gameView;
        label = common.Utils.translate(labelKey, gameView);
        // Example: the default centre 640, 600 gives a virtual box from 510, 560 to 770, 640
        // before conversion.
        bounds = new Rect(gameView.toScreenX(centerX - 130), gameView.toScreenY(centerY - 40),
                gameView.toScreenX(centerX + 130), gameView.toScreenY(centerY + 40));
        boxPaint.setColor(Color.rgb(20, 140, 140));
        textPaint.setColor(Colors.TEXT);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(gameView.getScreenPositions().textSize);
        textPaint.setTypeface(gameView.getFontAssets().bold);
    }

    public boolean isHit(int x, int y) {
        return bounds.contains(x, y);
    }

    public void draw(Canvas canvas) {
        float radius = bounds.height() / 5f;
        canvas.drawRoundRect(new RectF(bounds), radius, radius, boxPaint);
        // Puts the baseline half of ascent-plus-descent below the centre, so the glyphs sit
        // centred vertically. With ascent -36 and descent 9 it lands 13.5 px below the centre.
        canvas.drawText(label, bounds.exactCenterX(),
                bounds.exactCenterY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
