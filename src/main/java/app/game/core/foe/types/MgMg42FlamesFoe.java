/*
 * Places the mg_mg42_flames actor idle at 1050, 226, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class MgMg42FlamesFoe extends Foe {
    public MgMg42FlamesFoe(GameView view) {
        super(view, Actor.mg_mg42_flames, null, idle(1050, 226));
    }
}
