/*
 * Idles at 1900, 192 and adds no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class EscapePak40Foe extends Foe {
    public EscapePak40Foe(GameView view) {
        super(view, Actor.escape_pak40, null, idle(1900, 192));
    }
}
