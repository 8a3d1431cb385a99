/*
 * Idles at 900, 89 with no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class FarmHoleFoe extends Foe {
    public FarmHoleFoe(GameView view) {
        super(view, Actor.farm_hole, null, idle(900, 89));
    }
}
