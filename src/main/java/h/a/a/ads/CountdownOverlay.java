/*
 * Draws a falling seconds count at a fixed scaled point, stepping once every 14 drawn frames
 * rather than by wall-clock time. AdManager.resetState rewinds tickCounter and secondsLeft so the
 * count can run again.
 */
package h.a.a.ads;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.view.GameView;
import h.a.a.sprite.Zone;
import game.engine.core.sprite.widget.Overlay;

public class CountdownOverlay
        extends Overlay {
    public final int centerX;
    public final int centerY;
    public final Paint paint;
    public final int framesPerTick;
    public int tickCounter;
    public int secondsLeft;

    public CountdownOverlay(GameView view) {
        super(Zone.ad, 1.0d, view);
        this.centerX = view.toScreenX(160);
        this.centerY = view.toScreenY(70);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.LTGRAY);
        paint.setTypeface(view.getFontAssets().regular);
        paint.setTextSize(view.toScreenY(48));
        paint.setStyle(Paint.Style.FILL);
        this.framesPerTick = 14;
        this.tickCounter = 0;
        this.secondsLeft = 4;
        this.offsetX = view.toScreenX(20);
        this.offsetY = view.toScreenY(20);
        this.enabled = true;
    }

    /**
     * Each call is one frame. Starting from 4, the 4 is drawn for 13 frames, then 3, 2 and 1 for
     * 14 frames each. From the 56th frame secondsLeft is 0 and nothing is drawn.
     */
    @Override
    public void drawOverlay(Canvas canvas) {
        this.tickCounter=this.tickCounter+1;
        if (this.tickCounter >= this.framesPerTick) {
            this.secondsLeft=this.secondsLeft-1;
            this.tickCounter = 0;
        }
        if (this.secondsLeft > 0) {
            beginDraw(canvas, this.paint.getAlpha());
            canvas.drawText(this.secondsLeft + "", this.centerX, this.centerY, this.paint);
            endDraw();
        }
    }
}
