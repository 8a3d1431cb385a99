package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class PanzerfaustFoe extends Foe {
    public PanzerfaustFoe(GameView view) {
        super(view, Actor.panzerfaust, null, idle(700, 255));
    }
}
