/*
 * Places the platoon_commander actor idle at 2000, 200, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class PlatoonCommanderFoe extends Foe {
    public PlatoonCommanderFoe(GameView view) {
        super(view, Actor.platoon_commander, null, idle(2000, 200));
    }
}
