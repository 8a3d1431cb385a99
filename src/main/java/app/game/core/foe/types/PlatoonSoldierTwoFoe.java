/*
 * Places the platoon_soldier2 actor idle at 1650, 200, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class PlatoonSoldierTwoFoe extends Foe {
    public PlatoonSoldierTwoFoe(GameView view) {
        super(view, Actor.platoon_soldier2, null, idle(1650, 200));
    }
}
