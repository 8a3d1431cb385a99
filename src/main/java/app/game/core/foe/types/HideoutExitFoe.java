/*
 * Places the hideout_exit actor idle at 20, 195, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class HideoutExitFoe extends Foe {
    public HideoutExitFoe(GameView view) {
        super(view, Actor.hideout_exit, null, idle(20, 195));
    }
}
