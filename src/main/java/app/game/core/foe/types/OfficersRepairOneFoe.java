package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class OfficersRepairOneFoe extends Foe {
    public OfficersRepairOneFoe(GameView view) {
        super(view, Actor.officers_repair1, null, idle(2850, 40));
    }
}
