/*
 * Places the jan actor idle at 2320, 217, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class JanFoe extends Foe {
    public JanFoe(GameView view) {
        super(view, Actor.jan, null, idle(2320, 217));
    }
}
