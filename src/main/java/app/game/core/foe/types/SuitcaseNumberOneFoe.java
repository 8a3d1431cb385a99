/*
 * Foe for Actor.suitcase_number1 that starts idle at a fixed position, with no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class SuitcaseNumberOneFoe extends Foe {
    public SuitcaseNumberOneFoe(GameView view) {
        super(view, Actor.suitcase_number1, null, idle(400, 330));
    }
}
