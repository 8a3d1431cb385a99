/*
 * Places the home_flowers actor idle at 1040, 189, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class HomeFlowersFoe extends Foe {
    public HomeFlowersFoe(GameView view) {
        super(view, Actor.home_flowers, null, idle(1040, 189));
    }
}
