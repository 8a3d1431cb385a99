/*
 * Idles at 700, 89 with no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class EndMotherFoe extends Foe {
    public EndMotherFoe(GameView view) {
        super(view, Actor.end_mother, null, idle(700, 89));
    }
}
