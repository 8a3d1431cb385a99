/*
 * Places the mg_overlay actor idle at 800, 226, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class MgOverlayFoe extends Foe {
    public MgOverlayFoe(GameView view) {
        super(view, Actor.mg_overlay, null, idle(800, 226));
    }
}
