/*
 * Foe for Actor.tankcrew_building_overlay: it starts idle at a fixed position and defines no act
 * of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class TankcrewBuildingOverlayFoe extends Foe {
    public TankcrewBuildingOverlayFoe(GameView view) {
        super(view, Actor.tankcrew_building_overlay, null, idle(1800, 220));
    }
}
