/*
 * Idles at 1980, 217 with no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class CityJohnnyFoe extends Foe {
    public CityJohnnyFoe(GameView view) {
        super(view, Actor.city_johnny, null, idle(1980, 217));
    }
}
