/*
 * Places the gun actor idle at 2050, 89, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class GunFoe extends Foe {
    public GunFoe(GameView view) {
        super(view, Actor.gun, null, idle(2050, 89));
    }
}
