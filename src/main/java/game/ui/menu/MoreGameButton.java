/*
 * Passes the key inv_more_game and 3 to MenuButton, which holds all its behaviour.
 */
package game.ui.menu;

import app.view.GameView;
import game.ui.button.MenuButton;

/**
 * Opens the promo page (main page).
 */
public class MoreGameButton extends MenuButton {
    public MoreGameButton(GameView gameView) {
        super("inv_more_game", 3, gameView);
    }
}
