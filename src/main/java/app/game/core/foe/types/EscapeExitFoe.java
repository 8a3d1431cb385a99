/*
 * Exit idling at 20, 192; a tap loads the scene map.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class EscapeExitFoe extends Foe {
    public EscapeExitFoe(GameView view) {
        super(view, Actor.escape_exit, null, idle(20, 192));
    }
}
