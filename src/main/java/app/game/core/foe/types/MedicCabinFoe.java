/*
 * Places the medic_cabin actor idle at 600, 77, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class MedicCabinFoe extends Foe {
    public MedicCabinFoe(GameView view) {
        super(view, Actor.medic_cabin, null, idle(600, 77));
    }
}
