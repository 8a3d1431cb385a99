/*
 * Exit idling at 20, 217; a tap loads the scene map.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class CityExitFoe extends Foe {
    public CityExitFoe(GameView view) {
        super(view, Actor.city_exit, null, idle(20, 217));
    }
}
