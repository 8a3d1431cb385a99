/*
 * Places the front_halftrack_cabin actor idle at 900, 255, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class FrontHalftrackCabinFoe extends Foe {
    public FrontHalftrackCabinFoe(GameView view) {
        super(view, Actor.front_halftrack_cabin, null, idle(900, 255));
    }
}
