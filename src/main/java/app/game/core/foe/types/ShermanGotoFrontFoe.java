/*
 * Places the sherman_goto_front actor idle at 20, 245, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class ShermanGotoFrontFoe extends Foe {
    public ShermanGotoFrontFoe(GameView view) {
        super(view, Actor.sherman_goto_front, null, idle(20, 245));
    }
}
