/*
 * Does all its wiring in the constructor; gameView.resourceStore must already be set, since its
 * fields are read first.
 */
package app.game.core.system;

import app.view.GameView;
import app.view.ui.InventoryMenuController;

/**
 * Hands the loaded fonts and bitmap settings to the game view and builds its inventory screen,
 * which restoring a save fills.
 */
public class ViewHelper {
    public final GameView gameView;

    public ViewHelper(GameView gameView) {
        this.gameView = gameView;
        gameView.fontAssets = gameView.resourceStore.fontAssets;
        gameView.bitmapGoodies = gameView.resourceStore.bitmapGoodies;
        // Built after the fonts and bitmap settings are on the view, so they are already in place
        // if the controller reads them.
        gameView.inventoryView = new InventoryMenuController(gameView);
    }
}
