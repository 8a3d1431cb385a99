/*
 * Builds a foe drawn with the wc_toilet_overlay actor, no second argument and idle(850, 75).
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class WcToiletOverlayFoe extends Foe {
    public WcToiletOverlayFoe(GameView view) {
        super(view, Actor.wc_toilet_overlay, null, idle(850, 75));
    }
}
