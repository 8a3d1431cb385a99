package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class ShirtFoe extends Foe {
    public ShirtFoe(GameView view) {
        super(view, Actor.shirt, null, idle(450, 75));
    }
}
