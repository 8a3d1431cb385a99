/*
 * Places the potatoes actor idle at 1100, 89, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class PotatoesFoe extends Foe {
    public PotatoesFoe(GameView view) {
        super(view, Actor.potatoes, null, idle(1100, 89));
    }
}
