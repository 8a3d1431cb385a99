/*
 * Places the store_exit actor idle at 20, 141, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class StoreExitFoe extends Foe {
    public StoreExitFoe(GameView view) {
        super(view, Actor.store_exit, null, idle(20, 141));
    }
}
