/*
 * Places the medic_goto_wc actor idle at 160, 77, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class MedicGotoWcFoe extends Foe {
    public MedicGotoWcFoe(GameView view) {
        super(view, Actor.medic_goto_wc, null, idle(160, 77));
    }
}
