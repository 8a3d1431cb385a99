/*
 * Builds a foe drawn with the wc_tray actor, no second argument and idle(600, 75).
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class WcTrayFoe extends Foe {
    public WcTrayFoe(GameView view) {
        super(view, Actor.wc_tray, null, idle(600, 75));
    }
}
