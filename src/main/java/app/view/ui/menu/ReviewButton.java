/*
 * Adds nothing to RateButton beyond forwarding the game view.
 */
package app.view.ui.menu;

import app.view.GameView;
import game.ui.menu.RateButton;

public class ReviewButton extends RateButton {
    public ReviewButton(GameView gameView) {
        super(gameView);
    }
}
