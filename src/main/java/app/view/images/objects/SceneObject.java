/*
 * Builds a map point from a MapCell. The cell's row and layer give the top-left corner, and a
 * fixed 90 by 60 virtual box sizes both the hit rectangle and the scaled picture. The number drawn
 * on the point is the cell's typeId. A point answers taps only when it has a target battlefield.
 * Definition keeps the cell and the target together.
 */
package app.view.images.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import app.view.GameView;
import game.battlefield.Battlefield;
import game.engine.core.util.BitmapUtils;
import game.hud.MapCell;

/**
 * A point on the scene map, drawn as the scene_point picture with its battlefield's number. A tap
 * on it enters definition.target.
 */
public class SceneObject {
    public final Definition definition;
    public final Bitmap bitmap;
    public final Rect bounds;
    public final Paint textPaint;

    /** The map cell a point was built from and the battlefield it leads to. */
    public static class Definition {
        public final MapCell cell;
        public final Battlefield target;

        public Definition(MapCell cell, Battlefield target) {
            this.cell = cell;
            this.target = target;
        }
    }

    /**
     * The cell's row and layer hold the point's scaled x and y.
     */
    public SceneObject(MapCell cell, Battlefield target, GameView gameView) {
        definition = new Definition(cell, target);
        int width = gameView.toScreenX(90);
        int height = gameView.toScreenY(60);
        // Row and layer are used as-is as screen x and y; only the size is scaled here.
        bounds = new Rect(cell.row, cell.layer, cell.row + width, cell.layer + height);
        // Each point loads and scales its own copy of the picture.
        bitmap = Bitmap.createScaledBitmap(BitmapUtils.loadBitmap("scene_point", gameView), width, height, true);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text is half the box height. A 60-high box gets size 30.
        textPaint.setTextSize(height / 2f);
    }

    public boolean isClickable() {
        return definition.target != null;
    }

    public Rect getBounds() {
        return bounds;
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, bounds.left, bounds.top, null);
        // The baseline at centre plus a third of the text size roughly centres digits: 10 below
        // centre for size 30.
        canvas.drawText(String.valueOf(definition.cell.typeId), bounds.centerX(),
                bounds.centerY() + textPaint.getTextSize() / 3, textPaint);
    }
}
