/*
 * Places the jumprow2 actor idle at 900, 192, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class Jumprow2Foe extends Foe {
    public Jumprow2Foe(GameView view) {
        super(view, Actor.jumprow2, null, idle(900, 192));
    }
}
