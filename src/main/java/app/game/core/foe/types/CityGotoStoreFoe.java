/*
 * A _goto_ door at 2700, 217; a tap loads the store battlefield and its arrival script.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class CityGotoStoreFoe extends Foe {
    public CityGotoStoreFoe(GameView view) {
        super(view, Actor.city_goto_store, null, idle(2700, 217));
    }
}
