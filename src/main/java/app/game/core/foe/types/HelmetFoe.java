/*
 * Lays the helmet item at 500, 220 through lying(), keyed on ch2_helmet_tube_on_gate, and lets
 * pickUp take it when it is acted on.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static app.view.story.StoryFlag.*;

public class HelmetFoe extends Foe {
    public HelmetFoe(GameView view) {
        super(view, Actor.helmet, null, lying(view, ItemType.helmet, ch2_helmet_tube_on_gate, 500, 220));
    }

    @Override
    public String act() {
        return pickUp(ItemType.helmet);
    }
}
