/*
 * Places the rope_kar actor idle at 1100, 192, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class RopeKarFoe extends Foe {
    public RopeKarFoe(GameView view) {
        super(view, Actor.rope_kar, null, idle(1100, 192));
    }
}
