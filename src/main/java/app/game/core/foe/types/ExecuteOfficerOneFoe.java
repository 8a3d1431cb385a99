/*
 * Idles at 1700, 98 and adds no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class ExecuteOfficerOneFoe extends Foe {
    public ExecuteOfficerOneFoe(GameView view) {
        super(view, Actor.execute_officer1, null, idle(1700, 98));
    }
}
