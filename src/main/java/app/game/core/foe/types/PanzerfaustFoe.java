/*
 * Lays the panzerfaust item at 1050, 255 through lying(), keyed on ch2_sherman_destroyed, and lets
 * pickUp take it. FrontShermanFoe spends this item and sets that flag.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static app.view.story.StoryFlag.*;

public class PanzerfaustFoe extends Foe {
    public PanzerfaustFoe(GameView view) {
        // Right of the halftrack (600-1000), whose bounds would otherwise cover it and take its taps.
        super(view, Actor.panzerfaust, null, lying(view, ItemType.panzerfaust, ch2_sherman_destroyed, 1050, 255));
    }

    @Override
    public String act() {
        return pickUp(ItemType.panzerfaust);
    }
}
