/*
 * Exit idling at 20, 98; a tap loads the scene map.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class ExecuteExitFoe extends Foe {
    public ExecuteExitFoe(GameView view) {
        super(view, Actor.execute_exit, null, idle(20, 98));
    }
}
