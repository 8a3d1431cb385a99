package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static app.view.story.StoryFlag.*;

public class ShirtFoe extends Foe {
    public ShirtFoe(GameView view) {
        super(view, Actor.shirt, null, idle(450, 75));
    }

    @Override
    public String act() {
        if (view.isSelectedItem(ItemType.use) && !view.hasInventoryItem(ItemType.shirt) && !view.isDone(ch2_joined_friends))
            return "item add [" + ItemType.shirt + "], kill [" + actor + "]";
        return null;
    }
}
