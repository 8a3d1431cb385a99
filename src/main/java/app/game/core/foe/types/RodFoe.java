/*
 * Places the rod actor idle at 900, 189, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class RodFoe extends Foe {
    public RodFoe(GameView view) {
        super(view, Actor.rod, null, idle(900, 189));
    }
}
