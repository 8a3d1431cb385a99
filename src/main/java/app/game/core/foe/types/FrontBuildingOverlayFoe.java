/*
 * Overlay idling at 900, 245; because of "_overlay" it is never checkable.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class FrontBuildingOverlayFoe extends Foe {
    public FrontBuildingOverlayFoe(GameView view) {
        super(view, Actor.front_building_overlay, null, idle(900, 245));
    }
}
