/*
 * Foe for Actor.tankcrew_goto_mg: it starts idle at a fixed position and defines no act of its
 * own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class TankcrewGotoMgFoe extends Foe {
    public TankcrewGotoMgFoe(GameView view) {
        super(view, Actor.tankcrew_goto_mg, null, idle(2900, 220));
    }
}
