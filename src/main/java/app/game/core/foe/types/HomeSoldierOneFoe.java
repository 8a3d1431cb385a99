/*
 * Gives home_soldier1 its home_soldier1_walk Zone and a script that only sets its start xy to
 * 1300, 189.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.Zone;

public class HomeSoldierOneFoe extends Foe {
    public HomeSoldierOneFoe(GameView view) {
        super(view, Actor.home_soldier1, Zone.home_soldier1_walk, "xy [1300 189]");
    }
}
