/*
 * Foe for Actor.tankcrew_explosion_big: it starts idle at a fixed position and defines no act of
 * its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class TankcrewExplosionBigFoe extends Foe {
    public TankcrewExplosionBigFoe(GameView view) {
        super(view, Actor.tankcrew_explosion_big, null, idle(2000, 220));
    }
}
