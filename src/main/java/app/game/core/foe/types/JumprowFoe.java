/*
 * Places the jumprow actor idle at 620, 189, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class JumprowFoe extends Foe {
    public JumprowFoe(GameView view) {
        super(view, Actor.jumprow, null, idle(620, 189));
    }
}
