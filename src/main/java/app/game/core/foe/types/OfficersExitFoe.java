/*
 * Places the officers_exit actor idle at 20, 40, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class OfficersExitFoe extends Foe {
    public OfficersExitFoe(GameView view) {
        super(view, Actor.officers_exit, null, idle(20, 40));
    }
}
