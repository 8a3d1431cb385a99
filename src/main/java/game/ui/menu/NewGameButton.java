/*
 * Passes inv_menu_new_game, 0 and the progress's current chapter number to MenuButton; the chapter
 * is read once, when the button is built.
 */
package game.ui.menu;

import app.view.GameView;
import game.ui.button.MenuButton;

/**
 * Starts a new game of the selected chapter after a confirming second tap (game menu).
 */
public class NewGameButton extends MenuButton {
    public NewGameButton(GameView gameView) {
        super("inv_menu_new_game", 0, gameView, gameView.getGameProgress().getChapterNumber());
    }
}
