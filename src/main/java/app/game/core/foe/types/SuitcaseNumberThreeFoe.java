/*
 * Foe for Actor.suitcase_number3 that starts idle at a fixed position, with no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class SuitcaseNumberThreeFoe extends Foe {
    public SuitcaseNumberThreeFoe(GameView view) {
        super(view, Actor.suitcase_number3, null, idle(560, 330));
    }
}
