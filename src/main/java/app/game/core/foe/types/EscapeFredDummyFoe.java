/*
 * Once the checkpoint is done it is only placed and hidden. Otherwise it idles, proceeds the hero,
 * waits to be advanced, and proceeds the hero again before hiding.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

import static app.view.story.StoryFlag.*;

public class EscapeFredDummyFoe extends Foe {
    public EscapeFredDummyFoe(GameView view) {
        super(view, Actor.escape_fred_dummy, null,
                view.isDone(ch2_escape_checkpoint_reached) ? "xy [300 192], hide"
                : "xy [300 192], idle, proceed [hero], wait, idle, proceed [hero], hide");
    }
}
