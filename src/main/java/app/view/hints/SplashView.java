/*
 * Builds every part of the splash once, in the constructor. The background is scaled to the full
 * screen. Three single-line text blocks get centred frames at fixed virtual heights. A divider
 * sits between title and subtitle, and Continue is placed below them. block must run before frame
 * for each text, since frame reads the block's laid-out width and height. visible starts true and
 * loading false; SplashLoader sets loading on the first Continue and clears visible when the fade
 * ends.
 */
package app.view.hints;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

import app.view.GameView;
import app.view.actors.TextBlock;
import app.view.screen.Colors;
import app.view.screen.widgets.RetryButton;
import game.engine.core.util.BitmapUtils;
import game.hud.FadeOverlay;

/**
 * The first screen: a background picture with the title, subtitle, a divider line, the footer
 * and Continue. run() draws it while visible; Continue starts a SplashLoader.
 */
public class SplashView {
    public final GameView gameView;
    public boolean visible = true;
    /** Set once Continue was tapped, so further taps start nothing. */
    public boolean loading;
    public final Bitmap background;
    public final TextBlock title;
    public final TextBlock subtitle;
    public final TextBlock footer;
    public final Rect titleFrame;
    public final Rect subtitleFrame;
    public final Rect footerFrame;
    public final Rect dividerLine;
    public final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RetryButton continueButton;
    public final FadeOverlay fader;

    public SplashView(GameView gameView) {
        this.gameView = gameView;
        int width = gameView.getScreenRatios().width;
        // Scaled to exactly the screen's width and height, so the picture's aspect ratio is not
        // kept.
        background = Bitmap.createScaledBitmap(BitmapUtils.loadBitmap("splash_background", gameView), width,
                gameView.getScreenRatios().height, true);
        title = block("splash_title", 72, true);
        subtitle = block("splash_subtitle", 34, false);
        footer = block("splash_footer", 22, false);
        titleFrame = frame(title, 150);
        subtitleFrame = frame(subtitle, 280);
        footerFrame = frame(footer, 670);
        dividerLine = new Rect(gameView.toScreenX(340), gameView.toScreenY(260), gameView.toScreenX(940),
                gameView.toScreenY(260));
        dividerPaint.setColor(Colors.TEXT);
        // Math.max keeps the line at least one pixel thick where 3 virtual units round down to 0.
        dividerPaint.setStrokeWidth(Math.max(1, gameView.toScreenY(3)));
        continueButton = new RetryButton(gameView, "button_continue", 640, 520);
        fader = new FadeOverlay(gameView);
    }

    /** One line of text, laid out at its own width so it can be centred. */
    private TextBlock block(String key, int virtualSize, boolean bold) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Colors.TEXT);
        paint.setTextSize(gameView.toScreenY(virtualSize));
        paint.setTypeface(bold ? gameView.getFontAssets().bold : gameView.getFontAssets().regular);
        TextBlock block = new TextBlock(paint, gameView).setText(common.Utils.translate(key, gameView));
        // Width is the measured width rounded up plus one so the text never wraps. For example,
        // 311.4 becomes 313.
        block.setWidth((int) Math.ceil(block.paint.measureText(block.text)) + 1);
        return block;
    }

    /** Centred across the play area with its top at the virtual y. */
    private Rect frame(TextBlock block, int virtualTop) {
        // On a 1280-wide screen, a 313-wide block gets left (1280 - 313) / 2 = 483.
        int left = (gameView.getScreenRatios().width - block.layout.getWidth()) / 2;
        int top = gameView.toScreenY(virtualTop);
        return new Rect(left, top, left + block.layout.getWidth(), top + block.layout.getHeight());
    }
}
