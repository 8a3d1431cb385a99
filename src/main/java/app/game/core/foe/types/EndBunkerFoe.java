/*
 * Idles at 400, 89 with no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class EndBunkerFoe extends Foe {
    public EndBunkerFoe(GameView view) {
        super(view, Actor.end_bunker, null, idle(400, 89));
    }
}
