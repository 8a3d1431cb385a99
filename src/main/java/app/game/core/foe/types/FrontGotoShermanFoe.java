/*
 * Places the front_goto_sherman actor idle at 3050, 255, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class FrontGotoShermanFoe extends Foe {
    public FrontGotoShermanFoe(GameView view) {
        super(view, Actor.front_goto_sherman, null, idle(3050, 255));
    }
}
