/*
 * Places the platoon_soldier7 actor idle at 1800, 200, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class PlatoonSoldierSevenFoe extends Foe {
    public PlatoonSoldierSevenFoe(GameView view) {
        super(view, Actor.platoon_soldier7, null, idle(1800, 200));
    }
}
