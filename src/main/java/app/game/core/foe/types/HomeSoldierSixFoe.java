/*
 * Places the home_soldier6 actor idle at 1600, 189, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class HomeSoldierSixFoe extends Foe {
    public HomeSoldierSixFoe(GameView view) {
        super(view, Actor.home_soldier6, null, idle(1600, 189));
    }
}
