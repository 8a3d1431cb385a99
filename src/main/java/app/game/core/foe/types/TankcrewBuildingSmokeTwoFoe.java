/*
 * Foe for Actor.tankcrew_building_smoke2: it starts idle at a fixed position and defines no act of
 * its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class TankcrewBuildingSmokeTwoFoe extends Foe {
    public TankcrewBuildingSmokeTwoFoe(GameView view) {
        super(view, Actor.tankcrew_building_smoke2, null, idle(2200, 220));
    }
}
