/*
 * Idles at 1500, 192 and adds no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class EscapeSoldierOneFoe extends Foe {
    public EscapeSoldierOneFoe(GameView view) {
        super(view, Actor.escape_soldier1, null, idle(1500, 192));
    }
}
