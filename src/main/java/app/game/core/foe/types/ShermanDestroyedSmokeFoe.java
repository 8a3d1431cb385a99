/*
 * Mirrors FrontShermanFoe at 1500, 245. It is gone before ch2_sherman_destroyed and idle after it,
 * and FrontShermanFoe's act() makes it alive in between.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

import static app.view.story.StoryFlag.*;

public class ShermanDestroyedSmokeFoe extends Foe {
    public ShermanDestroyedSmokeFoe(GameView view) {
        super(view, Actor.sherman_destroyed_smoke, null, view.isDone(ch2_sherman_destroyed) ? idle(1500, 245) : gone(1500, 245));
    }
}
