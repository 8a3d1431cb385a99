/*
 * Exit idling at 1150, 500; as an _exit actor, a tap loads the scene map.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class AusweisExitFoe extends Foe {
    public AusweisExitFoe(GameView view) {
        super(view, Actor.ausweis_exit, null, idle(1150, 500));
    }
}
