/*
 * Idles at 850, 89 with no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class EndMerelFoe extends Foe {
    public EndMerelFoe(GameView view) {
        super(view, Actor.end_merel, null, idle(850, 89));
    }
}
