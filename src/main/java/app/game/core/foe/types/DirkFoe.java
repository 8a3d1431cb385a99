package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

import static game.battlefield.Battlefield.*;

public class DirkFoe extends Foe {
    public DirkFoe(GameView view) {
        super(view, Actor.dirk, null,
                view.isBattlefield(battlefield2_store) ? idle(900, 141)
                : view.isBattlefield(battlefield7_basement) ? idle(380, 133)
                : idle(1450, 98));
    }
}
