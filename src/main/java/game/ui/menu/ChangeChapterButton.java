/*
 * A third-row button (index 2) whose label is filled with the current chapter number.
 */
package game.ui.menu;

import app.view.GameView;
import game.ui.button.MenuButton;

/**
 * Sets the menu back to the current chapter (game menu); greyed once that chapter has ended.
 */
public class ChangeChapterButton extends MenuButton {
    public ChangeChapterButton(GameView gameView) {
        super("change_chapter", 2, gameView, gameView.getGameProgress().getChapterNumber());
    }
}
