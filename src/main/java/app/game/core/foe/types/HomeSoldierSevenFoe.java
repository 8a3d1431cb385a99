/*
 * Places the home_soldier7 actor idle at 1660, 189, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class HomeSoldierSevenFoe extends Foe {
    public HomeSoldierSevenFoe(GameView view) {
        super(view, Actor.home_soldier7, null, idle(1660, 189));
    }
}
