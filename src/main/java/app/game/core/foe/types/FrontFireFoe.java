/*
 * Places the front_fire actor as a fixed, idle Foe at 1600, 255, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class FrontFireFoe extends Foe {
    public FrontFireFoe(GameView view) {
        super(view, Actor.front_fire, null, idle(1600, 255));
    }
}
