/*
 * Exit idling at 440, 0; as an _exit actor, a tap loads the scene map.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class BasementExitFoe extends Foe {
    public BasementExitFoe(GameView view) {
        super(view, Actor.basement_exit, null, idle(440, 0));
    }
}
