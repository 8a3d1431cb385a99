/*
 * Gives home_soldier2 its home_soldier2_walk Zone and a script that only sets its start xy to
 * 1360, 189.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.Zone;

public class HomeSoldierTwoFoe extends Foe {
    public HomeSoldierTwoFoe(GameView view) {
        super(view, Actor.home_soldier2, Zone.home_soldier2_walk, "xy [1360 189]");
    }
}
