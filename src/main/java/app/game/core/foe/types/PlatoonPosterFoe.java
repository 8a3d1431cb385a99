/*
 * Places the platoon_poster actor idle at 1300, 200 and lets a selected brush mark it brushed.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static app.view.story.StoryFlag.*;

public class PlatoonPosterFoe extends Foe {
    public PlatoonPosterFoe(GameView view) {
        super(view, Actor.platoon_poster, null, idle(1300, 200));
    }

    @Override
    public String act() {
        // No flag is checked first, so the result depends only on the selected brush. The script
        // spends the brush and sets ch1_poster_was_brushed.
        if (view.isSelectedItem(ItemType.brush))
            return "text [platoon_poster_brushed_1], item remove [" + ItemType.brush + "], done [" + ch1_poster_was_brushed + "]";
        return null;
    }
}
