/*
 * Holds the state of a chapter intro: drum counters, a text paint that starts fully transparent,
 * the chapter's translated text in a fixed virtual box, Continue, and its own fader. Its
 * visibility is decided once at construction from the splash.
 */
package app.view.hints;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import app.view.GameView;
import app.view.screen.Colors;
import app.view.screen.widgets.RetryButton;
import app.view.util.TextFrame;
import game.hud.FadeOverlay;

/**
 * A chapter's intro on black: three drums 45 frames apart while the chapter's intro text fades in,
 * and Continue. A new game makes one; while the splash shows it waits hidden until the splash is
 * left.
 */
public class IntroView {
    public final GameView gameView;
    public boolean visible;
    public int drumCount;
    /** Frames until the next drum. */
    public int drumCountdown = 15;
    public int startDelay;
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final String text;
    public final TextFrame textArea = new TextFrame();
    public final RetryButton continueButton;
    public final FadeOverlay fader;

    public IntroView(GameView gameView) {
        this.gameView = gameView;
        // Hidden while the splash shows; SplashLoader sets visible when the splash's fade ends.
        visible = gameView.splashView == null || !gameView.splashView.visible;
        textPaint.setColor(Colors.TEXT);
        textPaint.setTextSize(gameView.toScreenY(36));
        textPaint.setTypeface(gameView.getFontAssets().introFont);
        // Alpha 0, so the text starts invisible and can fade in.
        textPaint.setAlpha(0);
        // Chapter 2, for example, reads the key intro_text_2.
        text = common.Utils.translate("intro_text_" + gameView.getGameProgress().getChapterNumber(), gameView);
        textArea.setBounds(new Rect(gameView.toScreenX(140), gameView.toScreenY(110), gameView.toScreenX(1140),
                gameView.toScreenY(540)));
        continueButton = new RetryButton(gameView, "button_continue", 640, 620);
        fader = new FadeOverlay(gameView);
    }
}
