/*
 * Idles at 880, 217 and answers Use only once.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static app.view.story.StoryFlag.*;

public class CitySoldierOneFoe extends Foe {
    public CitySoldierOneFoe(GameView view) {
        super(view, Actor.city_soldier1, null, idle(880, 217));
    }

    @Override
    public String act() {
        // The first Use shows the search text and marks the flag; after that, or with another
        // selection, it gives null.
        if (view.isSelectedItem(ItemType.use) && !view.isDone(ch1_city_search_started))
            return "text [city_soldier1_search_started_1], done [" + ch1_city_search_started + "]";
        return null;
    }
}
