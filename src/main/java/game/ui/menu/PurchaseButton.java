/*
 * Built with the key inv_menu_purchased_no and 1; everything else is inherited from MenuButton.
 */
package game.ui.menu;

import app.view.GameView;
import game.ui.button.MenuButton;

/**
 * Opens billing (main page); its label tells whether the game is purchased.
 */
public class PurchaseButton extends MenuButton {
    public PurchaseButton(GameView gameView) {
        super("inv_menu_purchased_no", 1, gameView);
    }
}
