/*
 * Passes the key inv_menu_restore and 1 to MenuButton, which holds all its behaviour.
 */
package game.ui.menu;

import app.view.GameView;
import game.ui.button.MenuButton;

/**
 * Restores the saved game (game menu).
 */
public class ExtraButton extends MenuButton {
    public ExtraButton(GameView gameView) {
        super("inv_menu_restore", 1, gameView);
    }
}
