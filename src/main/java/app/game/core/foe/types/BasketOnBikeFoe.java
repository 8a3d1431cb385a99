/*
 * Idles at 520, 200 and adds no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class BasketOnBikeFoe extends Foe {
    public BasketOnBikeFoe(GameView view) {
        super(view, Actor.basket_on_bike, null, idle(520, 200));
    }
}
