/*
 * Foe for Actor.tankcrew_panzer_smoke: it starts idle at a fixed position and defines no act of
 * its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class TankcrewPanzerSmokeFoe extends Foe {
    public TankcrewPanzerSmokeFoe(GameView view) {
        super(view, Actor.tankcrew_panzer_smoke, null, idle(2500, 220));
    }
}
