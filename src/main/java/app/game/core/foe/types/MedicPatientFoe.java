/*
 * Places the medic_patient actor idle at 1400, 77, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class MedicPatientFoe extends Foe {
    public MedicPatientFoe(GameView view) {
        super(view, Actor.medic_patient, null, idle(1400, 77));
    }
}
