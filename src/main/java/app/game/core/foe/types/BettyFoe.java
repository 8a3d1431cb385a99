/*
 * Idles at 2120, 217 with no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class BettyFoe extends Foe {
    public BettyFoe(GameView view) {
        super(view, Actor.betty, null, idle(2120, 217));
    }
}
