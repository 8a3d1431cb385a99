/*
 * Places the sherman_exit actor idle at 1650, 245, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class ShermanExitFoe extends Foe {
    public ShermanExitFoe(GameView view) {
        super(view, Actor.sherman_exit, null, idle(1650, 245));
    }
}
