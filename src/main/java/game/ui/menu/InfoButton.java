/*
 * Passes the key inv_menu_info and 2 to MenuButton, which does everything else.
 */
package game.ui.menu;

import app.view.GameView;
import game.ui.button.MenuButton;

/**
 * Opens the profile page (main page).
 */
public class InfoButton extends MenuButton {
    public InfoButton(GameView gameView) {
        super("inv_menu_info", 2, gameView);
    }
}
