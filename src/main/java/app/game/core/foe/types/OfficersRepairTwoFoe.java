package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class OfficersRepairTwoFoe extends Foe {
    public OfficersRepairTwoFoe(GameView view) {
        super(view, Actor.officers_repair2, null, idle(2950, 40));
    }
}
