/*
 * Host screens build entries, set their action, draw each with draw(Canvas) and test taps with
 * contains using coordinates already in layout space. The constructor fixes the box, the label and
 * both paints from the host's screen ratios, positions and fonts, so the host must be able to
 * answer those calls by the time an entry is built. action is never set here and stays null until
 * the creator assigns it.
 */
package game.ui.menu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import app.action.menu.Action;
import game.engine.core.screen.base.ScreenView;

/**
 * A tappable box with a label, drawn by its host screen; a plain entry is the Close box in the top
 * right corner. The host runs action.perform() on a tap.
 */
public class MenuEntry {
    public final ScreenView host;
    public Action action;
    public String text;
    public final Rect bounds;
    public final Paint textPaint;
    public final Paint boxPaint;

    public MenuEntry(ScreenView host) {
        this.host = host;
        float scaleX = host.getScreenRatios().scaleX;
        float scaleY = host.getScreenRatios().scaleY;
        int right = host.getScreenRatios().width - (int) (20 * scaleX);
        // The box is 200 by 70 virtual units, 20 in from the right edge and the top; with scaleX
        // and scaleY of 1 and a width of 1280, right is 1260 and bounds are (1060, 20, 1260, 90).
        bounds = new Rect(right - (int) (200 * scaleX), (int) (20 * scaleY), right, (int) (90 * scaleY));
        text = d.b.b.c.a.translate("menu_close", host.getResources(), new Object[0]);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(host.getScreenPositions().textSize);
        textPaint.setTypeface(host.getFontAssets().regular);
        boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setColor(Color.rgb(40, 70, 120));
    }

    public boolean contains(int x, int y) {
        return bounds.contains(x, y);
    }

    public void draw(Canvas canvas) {
        canvas.drawRect(bounds, boxPaint);
        // The CENTER alignment centres the label horizontally; the baseline sits a third of the
        // text size below the box centre so that the glyphs look vertically centred.
        canvas.drawText(text, bounds.centerX(), bounds.centerY() + textPaint.getTextSize() / 3, textPaint);
    }
}
