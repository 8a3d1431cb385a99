/*
 * Idles at 1500, 217 with no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class CityBushOneFoe extends Foe {
    public CityBushOneFoe(GameView view) {
        super(view, Actor.city_bush1, null, idle(1500, 217));
    }
}
