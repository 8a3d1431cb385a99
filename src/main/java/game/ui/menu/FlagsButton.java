/*
 * Passes the key inv_menu_flags and 0 to MenuButton, which holds all its behaviour.
 */
package game.ui.menu;

import app.view.GameView;
import game.ui.button.MenuButton;

/**
 * Opens the language flags page (main page).
 */
public class FlagsButton extends MenuButton {
    public FlagsButton(GameView gameView) {
        super("inv_menu_flags", 0, gameView);
    }
}
