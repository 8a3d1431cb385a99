/*
 * Places the panzertube actor at 600, 245 and lets the use item turn it into an inventory item.
 * Once ch2_panzertube_found is done, it is built gone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static app.view.story.StoryFlag.*;

public class PanzertubeFoe extends Foe {
    public PanzertubeFoe(GameView view) {
        super(view, Actor.panzertube, null, view.isDone(ch2_panzertube_found) ? gone(600, 245) : idle(600, 245));
    }

    @Override
    public String act() {
        // This single script adds the panzertube item, kills this actor and sets the flag the
        // constructor checks, so the tube cannot be collected twice across rebuilds.
        if (view.isSelectedItem(ItemType.use))
            return "text [sherman_panzertube_found_1], item add [" + ItemType.panzertube + "], kill [" + actor + "], done [" + ch2_panzertube_found + "]";
        return null;
    }
}
