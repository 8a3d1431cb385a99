/*
 * Idles at 2100, 98 and adds no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class ExecuteSoldierThreeFoe extends Foe {
    public ExecuteSoldierThreeFoe(GameView view) {
        super(view, Actor.execute_soldier3, null, idle(2100, 98));
    }
}
