/*
 * Reads the region overlays from the battlefield's loadingScreen list and draws only the first
 * frame of each.
 */
package app.view.battlefield;

import android.graphics.Canvas;

import app.view.GameView;
import game.battlefield.ObjectList;

/**
 * Draws the battlefield's region overlays in two passes: behind the creatures, or (front
 * regions) over them. Positions are map px, shifted by the camera.
 */
public class Overlay {
    public final GameView gameView;

    public Overlay(GameView gameView) {
        this.gameView = gameView;
    }

    public void draw(Canvas canvas, boolean behind) {
        ObjectList regions = gameView.getBattlefieldView().loadingScreen;
        // A missing list, or a list without items, draws nothing in either pass.
        if (regions == null || regions.items == null) return;
        for (app.view.sprite.layer.Overlay region : regions.items) {
            // With behind true, regions whose front is false are drawn; with behind false, the
            // front regions are drawn. An invisible region is skipped in both passes.
            if (region.visible && region.front != behind) {
                // Only x is shifted by the camera; y is drawn as stored.
                canvas.drawBitmap(region.frames[0], region.positionX - gameView.getCameraCorrectedX(), region.positionY, region.paint);
            }
        }
    }
}
