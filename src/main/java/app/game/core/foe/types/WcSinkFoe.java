/*
 * Builds a foe drawn with the wc_sink actor, no second argument and idle(200, 75).
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class WcSinkFoe extends Foe {
    public WcSinkFoe(GameView view) {
        super(view, Actor.wc_sink, null, idle(200, 75));
    }
}
