/*
 * Places the mother actor idle at 760, 189 and answers the use item with text that sets
 * ch1_access_city.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static app.view.story.StoryFlag.*;

public class MotherFoe extends Foe {
    public MotherFoe(GameView view) {
        super(view, Actor.mother, null, idle(760, 189));
    }

    @Override
    public String act() {
        // This fires once. After ch1_access_city is done, the same action falls through to null.
        // Any other selected item also returns null.
        if (view.isSelectedItem(ItemType.use) && !view.isDone(ch1_access_city))
            return "text [home_mother_leave_1], done [" + ch1_access_city + "]";
        return null;
    }
}
