/*
 * Lays the shirt item at 450, 75 through lying(), keyed on ch2_joined_friends, and lets pickUp
 * take it when it is acted on.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static app.view.story.StoryFlag.*;

public class ShirtFoe extends Foe {
    public ShirtFoe(GameView view) {
        super(view, Actor.shirt, null, lying(view, ItemType.shirt, ch2_joined_friends, 450, 75));
    }

    @Override
    public String act() {
        return pickUp(ItemType.shirt);
    }
}
