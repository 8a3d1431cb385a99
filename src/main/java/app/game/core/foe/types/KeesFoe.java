/*
 * Places the kees actor idle at 2420, 217, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class KeesFoe extends Foe {
    public KeesFoe(GameView view) {
        super(view, Actor.kees, null, idle(2420, 217));
    }
}
