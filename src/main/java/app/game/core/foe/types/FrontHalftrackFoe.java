/*
 * Gives the front_halftrack actor its front_halftrack_walk Zone and a script that only sets its
 * start xy to 600, 255, instead of an idle() script.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.Zone;

public class FrontHalftrackFoe extends Foe {
    public FrontHalftrackFoe(GameView view) {
        super(view, Actor.front_halftrack, Zone.front_halftrack_walk, "xy [600 255]");
    }
}
