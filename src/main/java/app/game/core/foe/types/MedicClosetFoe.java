/*
 * Places the medic_closet actor idle at 2300, 77, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class MedicClosetFoe extends Foe {
    public MedicClosetFoe(GameView view) {
        super(view, Actor.medic_closet, null, idle(2300, 77));
    }
}
