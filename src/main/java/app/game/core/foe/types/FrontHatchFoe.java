/*
 * Places the front_hatch actor idle at 2400, 255, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class FrontHatchFoe extends Foe {
    public FrontHatchFoe(GameView view) {
        super(view, Actor.front_hatch, null, idle(2400, 255));
    }
}
