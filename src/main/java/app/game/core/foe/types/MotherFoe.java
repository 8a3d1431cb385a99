package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class MotherFoe extends Foe {
    public MotherFoe(GameView view) {
        super(view, Actor.mother, null, idle(760, 189));
    }
}
