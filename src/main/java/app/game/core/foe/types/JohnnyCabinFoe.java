/*
 * Places the johnny_cabin actor idle at 1400, 150, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class JohnnyCabinFoe extends Foe {
    public JohnnyCabinFoe(GameView view) {
        super(view, Actor.johnny_cabin, null, idle(1400, 150));
    }
}
