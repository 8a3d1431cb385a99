/*
 * Exit idling at 1150, 500; a tap loads the scene map.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class CprExitFoe extends Foe {
    public CprExitFoe(GameView view) {
        super(view, Actor.cpr_exit, null, idle(1150, 500));
    }
}
