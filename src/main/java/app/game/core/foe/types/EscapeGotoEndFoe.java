/*
 * A _goto_ door at 3250, 192; a tap loads its target battlefield.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class EscapeGotoEndFoe extends Foe {
    public EscapeGotoEndFoe(GameView view) {
        super(view, Actor.escape_goto_end, null, idle(3250, 192));
    }
}
