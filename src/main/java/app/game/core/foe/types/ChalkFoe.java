/*
 * Idles at 420, 217 with no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class ChalkFoe extends Foe {
    public ChalkFoe(GameView view) {
        super(view, Actor.chalk, null, idle(420, 217));
    }
}
