/*
 * Computes a hint's list row, its open page and its texts once, from the HintsView layout and
 * screen scaling. Rows stack downward by index from contentTop. Every item shares the same
 * full-page frame, so an open hint covers the whole list area. answerOffset is measured at the
 * small hint text size that the open page uses, not at the row label size.
 */
package app.view.hints;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import app.view.GameView;
import app.view.actors.TextBlock;

/**
 * One row of the hints view's list. Once tapped, a battlefield hint shows its question and answer
 * in frame; run() builds their text blocks on the first draw.
 */
public class HintItem {
    public final HintType type;
    public final GameView gameView;
    public final Rect bounds;
    public final RectF frame;
    public final Rect textRect;
    public final float cornerX;
    public final float cornerY;
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final String question;
    public final String answer;
    /**
     * How far the answer sits below the question's top.
     */
    public final int answerOffset;
    public TextBlock questionBlock;
    public TextBlock answerBlock;

    public HintItem(HintType type, int index, GameView gameView) {
        this.type = type;
        this.gameView = gameView;
        HintsView hints = gameView.getHintsView();
        // The row reaches 200 virtual units left of the content column, to the content's right
        // edge.
        int left = hints.contentLeft - gameView.toScreenX(200);
        int right = hints.contentLeft + hints.contentWidth;
        int rowHeight = gameView.toScreenY(80);
        // At unit scale, index 2 gives contentTop + 2 * (80 + 16) = contentTop + 192.
        int top = hints.contentTop + index * (rowHeight + gameView.toScreenY(16));
        bounds = new Rect(left, top, right, top + rowHeight);
        // The frame top is contentTop for every index, and it ends 40 units above the screen
        // bottom.
        frame = new RectF(left, hints.contentTop, right, gameView.getScreenRatios().height - gameView.toScreenY(40));
        int padding = gameView.toScreenY(24);
        textRect = new Rect((int) frame.left + padding, (int) frame.top + padding, (int) frame.right - padding,
                (int) frame.bottom - padding);
        cornerX = hints.cornerX;
        cornerY = hints.cornerY;
        framePaint.setColor(Color.argb(200, 20, 20, 20));
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(gameView.getScreenPositions().textSize);
        labelPaint.setTypeface(gameView.getFontAssets().regular);
        question = common.Utils.translate(type.name() + "_question", gameView);
        // Missions and tips look up no answer string, so their answer is empty.
        answer = type.isMission() || type.isTip() ? "" : common.Utils.translate(type.name() + "_answer", gameView);
        TextPaint measure = new TextPaint(labelPaint);
        measure.setTextSize(gameView.getScreenPositions().hintSmallTextSize);
        // Math.max(1, ...) keeps StaticLayout from getting a zero or negative width when padding
        // eats the whole frame.
        answerOffset = new StaticLayout(question, measure, Math.max(1, textRect.width()), Layout.Alignment.ALIGN_NORMAL,
                1.0F, 0.0F, false).getHeight() + gameView.getScreenPositions().spacingLarge;
    }

    /**
     * The list row: a dark box with the question (or the entry's name) on one line.
     */
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(new RectF(bounds), cornerX, cornerY, framePaint);
        int padding = gameView.toScreenX(20);
        // The question is cut with an ellipsis to the row width less padding on both sides.
        CharSequence line = TextUtils.ellipsize(question, labelPaint, bounds.width() - 2 * padding, TextUtils.TruncateAt.END);
        // The baseline is moved by half of ascent plus descent. With ascent -30 and descent 8 that
        // is -11, so the text sits 11 below the centre and looks vertically centred.
        canvas.drawText(line, 0, line.length(), bounds.left + padding,
                bounds.exactCenterY() - (labelPaint.ascent() + labelPaint.descent()) / 2, labelPaint);
    }
}
