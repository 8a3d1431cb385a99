/*
 * Idles at 400, 195 and answers only the shirt.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static app.view.story.StoryFlag.*;

public class BranchFoe extends Foe {
    public BranchFoe(GameView view) {
        super(view, Actor.branch, null, idle(400, 195));
    }

    @Override
    public String act() {
        // Shows the shirt text, removes the shirt and marks the flag done; any other selection
        // gives null.
        if (view.isSelectedItem(ItemType.shirt))
            return "text [hideout_branch_shirt_1], item remove [" + ItemType.shirt + "], done [" + ch2_joined_friends + "]";
        return null;
    }
}
