/*
 * Foe for Actor.tankcrew_building_smoke1: it starts idle at a fixed position and defines no act of
 * its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class TankcrewBuildingSmokeOneFoe extends Foe {
    public TankcrewBuildingSmokeOneFoe(GameView view) {
        super(view, Actor.tankcrew_building_smoke1, null, idle(1600, 220));
    }
}
