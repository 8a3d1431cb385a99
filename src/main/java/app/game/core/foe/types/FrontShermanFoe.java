package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class FrontShermanFoe extends Foe {
    public FrontShermanFoe(GameView view) {
        super(view, Actor.front_sherman, null, idle(1500, 245));
    }
}
