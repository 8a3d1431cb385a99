/*
 * Places the platoon_exit actor idle at 20, 200, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class PlatoonExitFoe extends Foe {
    public PlatoonExitFoe(GameView view) {
        super(view, Actor.platoon_exit, null, idle(20, 200));
    }
}
