/*
 * Subclass that only forwards the game view to its parent's constructor.
 */
package app.view.ui.menu;

import app.view.GameView;
import game.ui.menu.VisitSicariosButton;

public class PromoButton extends VisitSicariosButton {
    public PromoButton(GameView gameView) {
        super(gameView);
    }
}
