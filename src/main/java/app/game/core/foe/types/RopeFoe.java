/*
 * Places the rope actor idle at 1050, 220, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class RopeFoe extends Foe {
    public RopeFoe(GameView view) {
        super(view, Actor.rope, null, idle(1050, 220));
    }
}
