/*
 * Places the merel actor idle at 480, 189, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class MerelFoe extends Foe {
    public MerelFoe(GameView view) {
        super(view, Actor.merel, null, idle(480, 189));
    }
}
