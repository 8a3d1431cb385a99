/*
 * Places the front_mg actor idle at a spot chosen by battlefield: 2000, 255 on
 * battlefield24_front, 1000, 226 on battlefield29_mg, and 1300, 245 on any other.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

import static game.battlefield.Battlefield.*;

public class FrontMgFoe extends Foe {
    public FrontMgFoe(GameView view) {
        super(view, Actor.front_mg, null,
                view.isBattlefield(battlefield24_front) ? idle(2000, 255)
                : view.isBattlefield(battlefield29_mg) ? idle(1000, 226)
                : idle(1300, 245));
    }
}
