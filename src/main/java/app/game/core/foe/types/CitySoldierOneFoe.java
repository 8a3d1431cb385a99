package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class CitySoldierOneFoe extends Foe {
    public CitySoldierOneFoe(GameView view) {
        super(view, Actor.city_soldier1, null, idle(880, 217));
    }
}
