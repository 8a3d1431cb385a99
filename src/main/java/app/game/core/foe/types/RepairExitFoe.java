/*
 * Places the repair_exit actor idle at 3050, 210, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class RepairExitFoe extends Foe {
    public RepairExitFoe(GameView view) {
        super(view, Actor.repair_exit, null, idle(3050, 210));
    }
}
