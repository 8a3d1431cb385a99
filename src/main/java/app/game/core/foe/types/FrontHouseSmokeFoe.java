/*
 * Places the front_house_smoke actor idle at 1300, 255, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class FrontHouseSmokeFoe extends Foe {
    public FrontHouseSmokeFoe(GameView view) {
        super(view, Actor.front_house_smoke, null, idle(1300, 255));
    }
}
