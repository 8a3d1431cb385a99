package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class OfficersRepairThreeFoe extends Foe {
    public OfficersRepairThreeFoe(GameView view) {
        super(view, Actor.officers_repair3, null, idle(3020, 40));
    }
}
