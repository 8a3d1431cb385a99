package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class BranchFoe extends Foe {
    public BranchFoe(GameView view) {
        super(view, Actor.branch, null, idle(400, 195));
    }
}
