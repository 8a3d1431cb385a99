/*
 * Idles at 1800, 89 with no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class CartFoe extends Foe {
    public CartFoe(GameView view) {
        super(view, Actor.cart, null, idle(1800, 89));
    }
}
