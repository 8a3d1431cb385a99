/*
 * Draws a white stroked circle at x, y, with its radius and centre taken from bounds. The fields
 * are public and set from outside. On each call, draw counts ticks down while the ring stays
 * opaque, then lowers alpha by 40 a frame until the ring hides itself.
 */
package game.sprite.effect;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.view.GameView;
import game.sprite.SpriteBounds;

/**
 * A ring shown where a tapped creature was hit: opaque for a few frames, then fading out.
 */
public class ClickMarker {
    private static final int FADE_STEP = 40;
    public final GameView view;
    public final SpriteBounds bounds = new SpriteBounds();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int x;
    public int y;
    public int alpha;
    public int ticks;
    public boolean visible;
    public boolean fading;

    public ClickMarker(GameView view) {
        this.view = view;
        // The radius is 16 virtual units converted with the screen's y scale, so the ring grows
        // with screen height.
        int radius = view.toScreenY(16);
        bounds.width = radius * 2;
        bounds.height = radius * 2;
        bounds.anchorX = radius;
        bounds.anchorY = radius;
        bounds.mirroredAnchorX = radius;
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is never thinner than 2 px.
        paint.setStrokeWidth(Math.max(2, view.toScreenY(3)));
        paint.setColor(Color.WHITE);
    }

    public void draw(Canvas canvas) {
        if (!visible) return;
        // With ticks 3 and alpha 255, three frames draw opaque. The fourth sets fading and draws
        // at 215, and the tenth reaches 0 and hides the ring. Fading stays on until the fields are
        // set again.
        if (ticks > 0) {
            ticks--;
        } else {
            fading = true;
        }
        if (fading) {
            alpha = Math.max(0, alpha - FADE_STEP);
            // Before fading starts, the paint keeps the opaque white set in the constructor.
            paint.setAlpha(alpha);
            if (alpha == 0) {
                visible = false;
                return;
            }
        }
        // The anchor offsets x, y to the circle's centre, and anchorX doubles as the radius.
        canvas.drawCircle(x + bounds.anchorX, y + bounds.anchorY, bounds.anchorX, paint);
    }
}
