/*
 * Idles at 1250, 89 and adds no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class BasketPotatoesFoe extends Foe {
    public BasketPotatoesFoe(GameView view) {
        super(view, Actor.basket_potatoes, null, idle(1250, 89));
    }
}
