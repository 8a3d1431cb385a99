package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class OfficersOfficerThreeFoe extends Foe {
    public OfficersOfficerThreeFoe(GameView view) {
        super(view, Actor.officers_officer3, null, idle(1450, 40));
    }
}
