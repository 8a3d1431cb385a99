/*
 * Idles at 1600, 98 and adds no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class ExecuteGuardFoe extends Foe {
    public ExecuteGuardFoe(GameView view) {
        super(view, Actor.execute_guard, null, idle(1600, 98));
    }
}
