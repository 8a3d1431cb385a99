/*
 * Places the front_trooper actor idle by battlefield: 500, 255 on battlefield24_front, 900, 220 on
 * battlefield25_tankcrew, 700, 226 on battlefield29_mg, and 1200, 245 otherwise.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

import static game.battlefield.Battlefield.*;

public class FrontTrooperFoe extends Foe {
    public FrontTrooperFoe(GameView view) {
        super(view, Actor.front_trooper, null,
                view.isBattlefield(battlefield24_front) ? idle(500, 255)
                : view.isBattlefield(battlefield25_tankcrew) ? idle(900, 220)
                : view.isBattlefield(battlefield29_mg) ? idle(700, 226)
                : idle(1200, 245));
    }
}
