/*
 * Idles at 2000, 98 and adds no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class ExecuteSoldierTwoFoe extends Foe {
    public ExecuteSoldierTwoFoe(GameView view) {
        super(view, Actor.execute_soldier2, null, idle(2000, 98));
    }
}
