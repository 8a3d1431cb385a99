package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

import static game.battlefield.Battlefield.*;

public class FredFoe extends Foe {
    public FredFoe(GameView view) {
        super(view, Actor.fred, null,
                view.isBattlefield(battlefield2_store) ? idle(1050, 141)
                : idle(520, 133));
    }
}
