/*
 * Places the platoon_soldier1 actor idle at 1500, 200, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class PlatoonSoldierOneFoe extends Foe {
    public PlatoonSoldierOneFoe(GameView view) {
        super(view, Actor.platoon_soldier1, null, idle(1500, 200));
    }
}
