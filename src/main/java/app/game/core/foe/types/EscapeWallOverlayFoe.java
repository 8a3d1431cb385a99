/*
 * The only foe here passing a zone; its script just places it, and the zone doesn't end in
 * "_walk".
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.Zone;

public class EscapeWallOverlayFoe extends Foe {
    public EscapeWallOverlayFoe(GameView view) {
        super(view, Actor.escape_wall_overlay, Zone.escape_wall_overlay_idle, "xy [2500 192]");
    }
}
