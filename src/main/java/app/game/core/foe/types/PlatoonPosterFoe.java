package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class PlatoonPosterFoe extends Foe {
    public PlatoonPosterFoe(GameView view) {
        super(view, Actor.platoon_poster, null, idle(1300, 200));
    }
}
