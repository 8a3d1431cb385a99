/*
 * Places the mg_goto_tankcrew actor idle at 120, 226 on the same row as MgPanzerFoe, which starts
 * at 1300, 226.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class MgGotoTankcrewFoe extends Foe {
    public MgGotoTankcrewFoe(GameView view) {
        // Between the exit and the hero's entry: the panzer (1300-1700) would otherwise cover it and take its taps.
        super(view, Actor.mg_goto_tankcrew, null, idle(120, 226));
    }
}
