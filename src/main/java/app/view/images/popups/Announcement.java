/*
 * Holds the state of a script's announcement card. current is the text, type its spec, and phase
 * with the delay, hold, alpha and step fields drive its timing and fading. Only the paint colour
 * and a full-screen TextFrame are set here; the layout is built elsewhere.
 */
package app.view.images.popups;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.view.GameView;
import app.view.screen.Colors;
import app.view.util.TextFrame;
import game.sprite.text.AnnouncementSpec;

/**
 * The title card a script's announcement step shows; run() draws it while current is set.
 * phase: 0 waits delay frames, 1 fades in, 2 holds for hold frames, 3 fades out, 4 done;
 * -1 shows it without fading.
 */
public class Announcement {
    public final GameView game;
    public String current;
    public AnnouncementSpec type;
    public int phase;
    public int delay;
    public int hold;
    public int alpha;
    public int fadeInStep;
    public int fadeOutStep;
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /** Lines are centred across the play area; the script sets y and the text size. */
    public final TextFrame params = new TextFrame();
    public StaticLayout layout;

    public Announcement(GameView game) {
        this.game = game;
        paint.setColor(Colors.TEXT);
        // The frame spans the whole screen, so lines are centred on its full width.
        params.setBounds(new Rect(0, 0, game.getScreenRatios().width, game.getScreenRatios().height));
    }
}
