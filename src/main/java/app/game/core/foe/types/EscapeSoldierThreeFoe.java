/*
 * Idles at 1700, 192 and adds no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class EscapeSoldierThreeFoe extends Foe {
    public EscapeSoldierThreeFoe(GameView view) {
        super(view, Actor.escape_soldier3, null, idle(1700, 192));
    }
}
