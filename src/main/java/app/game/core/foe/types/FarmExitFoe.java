/*
 * Exit idling at 3050, 89; a tap loads the scene map.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class FarmExitFoe extends Foe {
    public FarmExitFoe(GameView view) {
        super(view, Actor.farm_exit, null, idle(3050, 89));
    }
}
