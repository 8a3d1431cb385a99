/*
 * Foe for Actor.suitcase_exit: it starts idle at a fixed position and defines no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class SuitcaseExitFoe extends Foe {
    public SuitcaseExitFoe(GameView view) {
        super(view, Actor.suitcase_exit, null, idle(1150, 500));
    }
}
