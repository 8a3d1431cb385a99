/*
 * Places the hideout_shots actor idle at 1500, 195, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class HideoutShotsFoe extends Foe {
    public HideoutShotsFoe(GameView view) {
        super(view, Actor.hideout_shots, null, idle(1500, 195));
    }
}
