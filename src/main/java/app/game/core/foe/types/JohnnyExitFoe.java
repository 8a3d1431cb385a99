/*
 * Places the johnny_exit actor idle at 20, 150, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class JohnnyExitFoe extends Foe {
    public JohnnyExitFoe(GameView view) {
        super(view, Actor.johnny_exit, null, idle(20, 150));
    }
}
