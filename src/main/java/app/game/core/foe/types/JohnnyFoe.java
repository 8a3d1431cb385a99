/*
 * Places the johnny actor idle at 1250, 141 on battlefield2_store, and at 660, 133 on any other
 * battlefield.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

import static game.battlefield.Battlefield.*;

public class JohnnyFoe extends Foe {
    public JohnnyFoe(GameView view) {
        super(view, Actor.johnny, null,
                view.isBattlefield(battlefield2_store) ? idle(1250, 141)
                : idle(660, 133));
    }
}
