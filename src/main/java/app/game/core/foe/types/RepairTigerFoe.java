package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class RepairTigerFoe extends Foe {
    public RepairTigerFoe(GameView view) {
        super(view, Actor.repair_tiger, null, idle(900, 210));
    }
}
