/*
 * Places the home_soldier5 actor idle at 1540, 189, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class HomeSoldierFiveFoe extends Foe {
    public HomeSoldierFiveFoe(GameView view) {
        super(view, Actor.home_soldier5, null, idle(1540, 189));
    }
}
