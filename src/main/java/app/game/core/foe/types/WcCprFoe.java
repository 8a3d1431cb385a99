/*
 * Builds a foe drawn with the wc_cpr actor, no second argument and idle(700, 75).
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class WcCprFoe extends Foe {
    public WcCprFoe(GameView view) {
        super(view, Actor.wc_cpr, null, idle(700, 75));
    }
}
