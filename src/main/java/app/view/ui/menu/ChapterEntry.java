/*
 * Places one flag cell on a fixed virtual grid and loads and scales its picture once. Each draw
 * paints the picture, the language code and, for the current choice, a yellow outline.
 */
package app.view.ui.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import app.view.GameView;
import game.engine.core.util.BitmapUtils;

/**
 * A language flag on the flags page, at its row and column of the grid; the language in use is
 * framed.
 */
public class ChapterEntry {
    public final ChapterEntryType type;
    public final Rect bounds;
    public final Bitmap bitmap;
    public final GameView gameView;
    public final Paint paint;

    public ChapterEntry(ChapterEntryType type, int row, int column, GameView gameView) {
        this.type = type;
        this.gameView = gameView;
        // Cells are 180 x 120 virtual units on a 220 x 180 pitch; row 1, column 2 spans 540, 420
        // to 720, 540.
        int left = 100 + column * 220;
        int top = 240 + row * 180;
        bounds = new Rect(gameView.toScreenX(left), gameView.toScreenY(top), gameView.toScreenX(left + 180),
                gameView.toScreenY(top + 120));
        bitmap = Bitmap.createScaledBitmap(BitmapUtils.loadBitmap(type.name(), gameView), bounds.width(),
                bounds.height(), true);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(gameView.getScreenPositions().textSize);
        paint.setStrokeWidth(6);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, bounds.left, bounds.top, null);
        paint.setColor(Color.WHITE);
        // One paint serves both the label and the outline, so colour and style are set again on
        // every draw before each use.
        paint.setStyle(Paint.Style.FILL);
        // flag_de prints de; the baseline sits a third of the text size below the centre.
        canvas.drawText(type.name().substring("flag_".length()), bounds.centerX(),
                bounds.centerY() + paint.getTextSize() / 3, paint);
        if (type.name().equals(gameView.getInventoryView().inventoryMenu.saveText)) {
            paint.setColor(Color.YELLOW);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(bounds, paint);
        }
    }
}
