/*
 * Creates the inventory button once and stores the same instance both here and on the game view.
 */
package app.game.core.ui;

import app.view.GameView;
import app.view.ui.buttons.InventoryOpenButton;

/**
 * Adds the controls shown over the scene map and the battlefields: the inventory button.
 */
public class UiController {
    public final InventoryOpenButton inventoryOpenButton;

    public UiController(GameView gameView) {
        inventoryOpenButton = new InventoryOpenButton(gameView);
        gameView.inventoryOpenButton = inventoryOpenButton;
    }
}
