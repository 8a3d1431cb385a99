/*
 * Places the medic_exit actor idle at 3150, 77, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class MedicExitFoe extends Foe {
    public MedicExitFoe(GameView view) {
        super(view, Actor.medic_exit, null, idle(3150, 77));
    }
}
