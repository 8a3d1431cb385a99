/*
 * Item lying at 820, 133, gone once held or once the poster flag is done.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static app.view.story.StoryFlag.*;

public class BrushFoe extends Foe {
    public BrushFoe(GameView view) {
        super(view, Actor.brush, null, lying(view, ItemType.brush, ch1_poster_was_brushed, 820, 133));
    }

    @Override
    public String act() {
        // Use adds the brush and kills this foe; anything else gives null.
        return pickUp(ItemType.brush);
    }
}
