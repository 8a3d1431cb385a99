/*
 * Foe for Actor.suitcase_number2 that starts idle at a fixed position, with no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class SuitcaseNumberTwoFoe extends Foe {
    public SuitcaseNumberTwoFoe(GameView view) {
        super(view, Actor.suitcase_number2, null, idle(480, 330));
    }
}
