/*
 * Places the officers_map actor idle at 1300, 40, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class OfficersMapFoe extends Foe {
    public OfficersMapFoe(GameView view) {
        super(view, Actor.officers_map, null, idle(1300, 40));
    }
}
