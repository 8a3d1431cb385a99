/*
 * Places the officers_painter actor idle at 1750, 40, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class OfficersPainterFoe extends Foe {
    public OfficersPainterFoe(GameView view) {
        super(view, Actor.officers_painter, null, idle(1750, 40));
    }
}
