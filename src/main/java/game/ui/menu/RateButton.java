/*
 * Passes the key rate_this_game and 4 to MenuButton, which holds all its behaviour.
 */
package game.ui.menu;

import app.view.GameView;
import game.ui.button.MenuButton;

/**
 * Asks for a review of the game (profile page).
 */
public class RateButton extends MenuButton {
    public RateButton(GameView gameView) {
        super("rate_this_game", 4, gameView);
    }
}
