/*
 * Placed at 2234, 98, it waits until advanced from elsewhere, then hides.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class ExecuteFredDummyFoe extends Foe {
    public ExecuteFredDummyFoe(GameView view) {
        super(view, Actor.execute_fred_dummy, null,
                "xy [2234 98], wait, hide");
    }
}
