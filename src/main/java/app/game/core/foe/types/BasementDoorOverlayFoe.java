/*
 * Overlay idling at 960, 133; because of "_overlay" it is never checkable.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class BasementDoorOverlayFoe extends Foe {
    public BasementDoorOverlayFoe(GameView view) {
        super(view, Actor.basement_door_overlay, null, idle(960, 133));
    }
}
