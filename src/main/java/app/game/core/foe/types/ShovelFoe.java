/*
 * Places the shovel actor idle at 600, 195, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class ShovelFoe extends Foe {
    public ShovelFoe(GameView view) {
        super(view, Actor.shovel, null, idle(600, 195));
    }
}
