/*
 * Idles at 560, 217 and adds no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class CityBlackboardFoe extends Foe {
    public CityBlackboardFoe(GameView view) {
        super(view, Actor.city_blackboard, null, idle(560, 217));
    }
}
