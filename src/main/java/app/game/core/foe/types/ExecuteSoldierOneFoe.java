/*
 * Placed at 1900, 98, it proceeds the hero four times; each wait and pause holds until advanced,
 * then it idles.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class ExecuteSoldierOneFoe extends Foe {
    public ExecuteSoldierOneFoe(GameView view) {
        super(view, Actor.execute_soldier1, null,
                "xy [1900 98], wait, pause [10], proceed [hero], pause [10], proceed [hero], wait, pause [10], proceed [hero], "
                + "wait, pause [10], proceed [hero], idle");
    }
}
