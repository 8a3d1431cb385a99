/*
 * Idles at 1000, 89 and ends chapter two on Use.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static app.view.story.StoryFlag.*;

public class EndFrankFoe extends Foe {
    public EndFrankFoe(GameView view) {
        super(view, Actor.end_frank, null, idle(1000, 89));
    }

    @Override
    public String act() {
        // Use after ch2_greet_frank shows the ending text, marks the flag and loads the scene;
        // otherwise null.
        if (view.isSelectedItem(ItemType.use) && view.isDone(ch2_greet_frank))
            return "text [end_frank_end_of_game_1], done [" + ch2_end_of_game + "], load scene";
        return null;
    }
}
