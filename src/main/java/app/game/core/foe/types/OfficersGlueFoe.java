/*
 * Places the officers_glue actor idle at 1000, 40, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class OfficersGlueFoe extends Foe {
    public OfficersGlueFoe(GameView view) {
        super(view, Actor.officers_glue, null, idle(1000, 40));
    }
}
