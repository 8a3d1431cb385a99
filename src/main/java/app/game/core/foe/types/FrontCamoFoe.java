/*
 * Camo placed by battlefield: 2200, 255 at the front, 1150, 226 on the mg battlefield, and
 * elsewhere 1350, 245, with no act.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

import static game.battlefield.Battlefield.*;

public class FrontCamoFoe extends Foe {
    public FrontCamoFoe(GameView view) {
        super(view, Actor.front_camo, null,
                view.isBattlefield(battlefield24_front) ? idle(2200, 255)
                : view.isBattlefield(battlefield29_mg) ? idle(1150, 226)
                : idle(1350, 245));
    }
}
