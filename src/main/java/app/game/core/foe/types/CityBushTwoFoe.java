/*
 * Idles at 2580, 217 with no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class CityBushTwoFoe extends Foe {
    public CityBushTwoFoe(GameView view) {
        super(view, Actor.city_bush2, null, idle(2580, 217));
    }
}
