/*
 * Builds a square top-right button once: the icon is loaded and scaled to the box and the label
 * translated at construction. contains takes play-area coordinates, and draw paints the icon with
 * the label centred over it.
 */
package app.view.ui.buttons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.view.GameView;
import app.view.screen.Colors;
import app.view.ui.Paints;
import game.engine.core.util.BitmapUtils;

/**
 * The button in the top right corner that opens the inventory menu: its picture and its label.
 */
public class InventoryOpenButton {
    public final Rect bounds;
    public final Bitmap icon;
    public final String label;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public InventoryOpenButton(GameView gameView) {
        int margin = gameView.toScreenY(20);
        // Both margin and size use toScreenY, so the box stays square. It shares its right edge
        // and top margin with the inventory screen's close button.
        int size = gameView.toScreenY(90);
        int right = gameView.getScreenRatios().width - margin;
        bounds = new Rect(right - size, margin, right, margin + size);
        icon = Bitmap.createScaledBitmap(BitmapUtils.loadBitmap("inventory_open_button", gameView), size, size, true);
        label = common.Utils.translate("inventory_open", gameView);
        textPaint.setColor(Colors.TEXT);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(gameView.toScreenY(24));
        textPaint.setTypeface(gameView.getFontAssets().bold);
    }

    public boolean contains(int x, int y) {
        return bounds.contains(x, y);
    }

    public void draw(Canvas canvas) {
        // The icon was prescaled to the box, so it is drawn unscaled at the top left.
        canvas.drawBitmap(icon, bounds.left, bounds.top, Paints.bitmapPaint());
        canvas.drawText(label, bounds.exactCenterX(),
                bounds.exactCenterY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
