package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

import static game.battlefield.Battlefield.*;

public class HammerFoe extends Foe {
    public HammerFoe(GameView view) {
        super(view, Actor.hammer, null,
                view.isBattlefield(battlefield3_officers) ? idle(2100, 40)
                : idle(2000, 210));
    }
}
