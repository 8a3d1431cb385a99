/*
 * Draws one chapter tab and holds its screen bounds, label and paints. The constructor computes
 * the bounds from a virtual left edge, sets up the text paint and builds the label. draw paints
 * the frame, then the label centred on it. refreshLabels can be called again later to rebuild the
 * label from the host's resources.
 */
package game.ui.chapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import app.view.GameView;
import game.engine.core.screen.base.ScreenView;

/**
 * A chapter tab at the top of the inventory menu; a tap selects its chapter.
 */
public class ChapterPanel {
    public final Chapter chapter;
    public final Rect bounds;
    public String label;
    public final Paint framePaint;
    public final Paint textPaint;

    public ChapterPanel(Chapter chapter, int left, GameView gameView) {
        this.chapter = chapter;
        // A tab is 300 virtual units wide and spans y 80 to 180. Frank's covers x 100 to 400 and
        // Fred's 450 to 750, leaving a 50 unit gap between them.
        bounds = new Rect(gameView.toScreenX(left), gameView.toScreenY(80), gameView.toScreenX(left + 300),
                gameView.toScreenY(180));
        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(gameView.getScreenPositions().textSize);
        textPaint.setTypeface(gameView.getFontAssets().bold);
        refreshLabels(gameView);
    }

    /**
     * The selected tab is filled, the other only outlined.
     */
    public void draw(Canvas canvas, boolean selected) {
        framePaint.setColor(selected ? Color.rgb(150, 110, 40) : Color.rgb(90, 90, 90));
        framePaint.setStyle(selected ? Paint.Style.FILL : Paint.Style.STROKE);
        // The width only shows on the outlined tab; a filled tab ignores it.
        framePaint.setStrokeWidth(4);
        canvas.drawRect(bounds, framePaint);
        // Adding a third of the text size lowers the baseline so the text sits near the middle:
        // size 30 puts it 10 px below the centre.
        canvas.drawText(label, bounds.centerX(), bounds.centerY() + textPaint.getTextSize() / 3, textPaint);
    }

    public void refreshLabels(ScreenView host) {
        // The chapter's number fills the label's placeholder.
        label = d.b.b.c.a.translate("inv_menu_chapter", host.getResources(), new Object[]{chapter.getChapter()});
    }
}
