package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class OfficersOfficerOneFoe extends Foe {
    public OfficersOfficerOneFoe(GameView view) {
        super(view, Actor.officers_officer1, null, idle(1150, 40));
    }
}
