package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class EndFrankFoe extends Foe {
    public EndFrankFoe(GameView view) {
        super(view, Actor.end_frank, null, idle(1000, 89));
    }
}
