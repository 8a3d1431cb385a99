/*
 * A menu button with text key inv_visit_sicarios, placed at design point (30, 650) converted to
 * screen pixels.
 */
package game.ui.menu;

import app.view.GameView;
import game.ui.button.MenuButton;

public class VisitSicariosButton extends MenuButton {
    public VisitSicariosButton(GameView gameView) {
        super("inv_visit_sicarios", 4, gameView);
        setPosition( gameView.toScreenX(30), gameView.toScreenY(25*26) ) ;
    }
}
