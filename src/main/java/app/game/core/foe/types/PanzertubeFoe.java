package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class PanzertubeFoe extends Foe {
    public PanzertubeFoe(GameView view) {
        super(view, Actor.panzertube, null, idle(600, 245));
    }
}
