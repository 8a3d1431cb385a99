/*
 * Gives home_soldier3 its home_soldier3_walk Zone and a script that only sets its start xy to
 * 1420, 189.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.Zone;

public class HomeSoldierThreeFoe extends Foe {
    public HomeSoldierThreeFoe(GameView view) {
        super(view, Actor.home_soldier3, Zone.home_soldier3_walk, "xy [1420 189]");
    }
}
