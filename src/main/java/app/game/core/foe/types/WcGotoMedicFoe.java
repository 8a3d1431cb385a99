/*
 * Builds a foe drawn with the wc_goto_medic actor, no second argument and idle(30, 75).
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class WcGotoMedicFoe extends Foe {
    public WcGotoMedicFoe(GameView view) {
        super(view, Actor.wc_goto_medic, null, idle(30, 75));
    }
}
