package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class HelmetFoe extends Foe {
    public HelmetFoe(GameView view) {
        super(view, Actor.helmet, null, idle(500, 220));
    }
}
