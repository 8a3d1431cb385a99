/*
 * Places the repair_toolbox actor idle at 1700, 210, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class RepairToolboxFoe extends Foe {
    public RepairToolboxFoe(GameView view) {
        super(view, Actor.repair_toolbox, null, idle(1700, 210));
    }
}
