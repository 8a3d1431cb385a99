/*
 * Foe for Actor.suitcase_number4 that starts idle at a fixed position, with no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class SuitcaseNumberFourFoe extends Foe {
    public SuitcaseNumberFourFoe(GameView view) {
        super(view, Actor.suitcase_number4, null, idle(640, 330));
    }
}
