/*
 * Idles at 1600, 192 and adds no act of its own.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class EscapeSoldierTwoFoe extends Foe {
    public EscapeSoldierTwoFoe(GameView view) {
        super(view, Actor.escape_soldier2, null, idle(1600, 192));
    }
}
