/*
 * Places the mg_exit actor idle at 20, 226, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class MgExitFoe extends Foe {
    public MgExitFoe(GameView view) {
        super(view, Actor.mg_exit, null, idle(20, 226));
    }
}
