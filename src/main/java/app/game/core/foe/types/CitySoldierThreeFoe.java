/*
 * Idles at 1260, 217 and adds no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class CitySoldierThreeFoe extends Foe {
    public CitySoldierThreeFoe(GameView view) {
        super(view, Actor.city_soldier3, null, idle(1260, 217));
    }
}
