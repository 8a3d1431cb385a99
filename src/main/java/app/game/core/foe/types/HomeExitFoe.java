/*
 * Places the home_exit actor idle at 20, 189, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class HomeExitFoe extends Foe {
    public HomeExitFoe(GameView view) {
        super(view, Actor.home_exit, null, idle(20, 189));
    }
}
