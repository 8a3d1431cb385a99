/*
 * Places the medic_doctor actor idle at 2100, 77, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class MedicDoctorFoe extends Foe {
    public MedicDoctorFoe(GameView view) {
        super(view, Actor.medic_doctor, null, idle(2100, 77));
    }
}
