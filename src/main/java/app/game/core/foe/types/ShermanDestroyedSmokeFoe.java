package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class ShermanDestroyedSmokeFoe extends Foe {
    public ShermanDestroyedSmokeFoe(GameView view) {
        super(view, Actor.sherman_destroyed_smoke, null, idle(1500, 245));
    }
}
