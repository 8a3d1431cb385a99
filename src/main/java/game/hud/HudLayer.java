package game.hud;

import android.graphics.Color;
import android.graphics.Paint;

import app.view.GameView;
import app.game.core.media.TextPainter;

public class HudLayer {
    public boolean ready;
    public SpriteBuilder spriteBuilder;
    public final LayerBase base;
    public FadeOverlay fade;
    public final GameView game;
    public final TextPainter textPainter;

    /**
     * The overlay is created lazily by fadeOut, and ready starts false.
     */
    public HudLayer(final GameView game) {
        this.game = game;
        base = new LayerBase(game);

        Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(game.getScreenPositions().textSize);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTypeface(game.getBitmapGoodies().fonts.typeface);

        fade = null;

        textPainter = new TextPainter(game);

        ready = false;
    }

    /**
     * Despite the name, this starts a fade-in: the black overlay clears from opaque, losing the
     * given step of alpha each frame.
     */
    public void fadeOut(int fadeInStep){
        if (fade == null){
            fade = new FadeOverlay(game);
        }
        fade.setFadingIn(true);
        fade.fadeInStep = fadeInStep;
    }
}
