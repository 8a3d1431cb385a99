/*
 * Foe for Actor.suitcase_open: it starts idle at a fixed position and defines no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class SuitcaseOpenFoe extends Foe {
    public SuitcaseOpenFoe(GameView view) {
        super(view, Actor.suitcase_open, null, idle(800, 330));
    }
}
