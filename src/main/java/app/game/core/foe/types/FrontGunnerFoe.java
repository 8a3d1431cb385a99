/*
 * Places the front_gunner actor idle at a spot chosen by battlefield: 2100, 255 on
 * battlefield24_front, 1200, 226 on battlefield29_mg, and 1400, 245 on any other.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

import static game.battlefield.Battlefield.*;

public class FrontGunnerFoe extends Foe {
    public FrontGunnerFoe(GameView view) {
        super(view, Actor.front_gunner, null,
                view.isBattlefield(battlefield24_front) ? idle(2100, 255)
                : view.isBattlefield(battlefield29_mg) ? idle(1200, 226)
                : idle(1400, 245));
    }
}
