/*
 * Gives mg_panzer its mg_panzer_idle Zone and a script that only sets its start xy to 1300, 226.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.Zone;

public class MgPanzerFoe extends Foe {
    public MgPanzerFoe(GameView view) {
        super(view, Actor.mg_panzer, Zone.mg_panzer_idle, "xy [1300 226]");
    }
}
