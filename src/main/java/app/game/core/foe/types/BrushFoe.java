package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class BrushFoe extends Foe {
    public BrushFoe(GameView view) {
        super(view, Actor.brush, null, idle(820, 133));
    }
}
