/*
 * Places the hideout_gate_overlay actor idle at 1000, 195, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class HideoutGateOverlayFoe extends Foe {
    public HideoutGateOverlayFoe(GameView view) {
        super(view, Actor.hideout_gate_overlay, null, idle(1000, 195));
    }
}
