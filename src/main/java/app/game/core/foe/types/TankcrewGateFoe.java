package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class TankcrewGateFoe extends Foe {
    public TankcrewGateFoe(GameView view) {
        super(view, Actor.tankcrew_gate, null, idle(1250, 220));
    }
}
