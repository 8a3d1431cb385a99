/*
 * Gives home_soldier4 its home_soldier4_walk Zone and a script that only sets its start xy to
 * 1480, 189.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.Zone;

public class HomeSoldierFourFoe extends Foe {
    public HomeSoldierFourFoe(GameView view) {
        super(view, Actor.home_soldier4, Zone.home_soldier4_walk, "xy [1480 189]");
    }
}
