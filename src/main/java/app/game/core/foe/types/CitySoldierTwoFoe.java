/*
 * Idles at 1120, 217 and adds no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class CitySoldierTwoFoe extends Foe {
    public CitySoldierTwoFoe(GameView view) {
        super(view, Actor.city_soldier2, null, idle(1120, 217));
    }
}
