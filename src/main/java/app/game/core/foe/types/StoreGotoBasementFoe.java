/*
 * Foe for Actor.store_goto_basement: it starts idle at a fixed position and defines no act of its
 * own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class StoreGotoBasementFoe extends Foe {
    public StoreGotoBasementFoe(GameView view) {
        super(view, Actor.store_goto_basement, null, idle(1960, 141));
    }
}
