/*
 * Places the front_sherman actor at 1500, 245 and lets a selected panzerfaust destroy it. Once
 * ch2_sherman_destroyed is done, the constructor builds it gone rather than idle.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static app.view.story.StoryFlag.*;

public class FrontShermanFoe extends Foe {
    public FrontShermanFoe(GameView view) {
        super(view, Actor.front_sherman, null, view.isDone(ch2_sherman_destroyed) ? gone(1500, 245) : idle(1500, 245));
    }

    @Override
    public String act() {
        // Only the panzerfaust triggers this. The script spends that item, kills this actor, makes
        // sherman_destroyed_smoke alive and sets the flag that this constructor checks.
        if (view.isSelectedItem(ItemType.panzerfaust))
            return "sound [random_explosion1], text [sherman_front_sherman_destroyed_1], item remove [" + ItemType.panzerfaust
                    + "], kill [" + actor + "], alive [" + Actor.sherman_destroyed_smoke + "], done [" + ch2_sherman_destroyed + "]";
        return null;
    }
}
