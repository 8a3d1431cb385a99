package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class OfficersGuardFoe extends Foe {
    public OfficersGuardFoe(GameView view) {
        super(view, Actor.officers_guard, null, idle(560, 40));
    }
}
