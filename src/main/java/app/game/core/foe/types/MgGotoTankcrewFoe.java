package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class MgGotoTankcrewFoe extends Foe {
    public MgGotoTankcrewFoe(GameView view) {
        super(view, Actor.mg_goto_tankcrew, null, idle(1450, 226));
    }
}
