package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class RepairGuardFoe extends Foe {
    public RepairGuardFoe(GameView view) {
        super(view, Actor.repair_guard, null, idle(2300, 210));
    }
}
