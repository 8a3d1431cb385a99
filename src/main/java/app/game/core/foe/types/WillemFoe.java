/*
 * Builds a foe drawn with the willem actor, no second argument and idle(2220, 217).
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class WillemFoe extends Foe {
    public WillemFoe(GameView view) {
        super(view, Actor.willem, null, idle(2220, 217));
    }
}
