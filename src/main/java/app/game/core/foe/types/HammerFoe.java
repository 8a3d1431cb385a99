/*
 * Lays the hammer item through lying(), keyed on ch1_repair_crew_received_hammer, and lets pickUp
 * take it when it is acted on.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static game.battlefield.Battlefield.*;
import static app.view.story.StoryFlag.*;

public class HammerFoe extends Foe {
    public HammerFoe(GameView view) {
        super(view, Actor.hammer, null,
                view.isBattlefield(battlefield3_officers) ? lying(view, ItemType.hammer, ch1_repair_crew_received_hammer, 2100, 40)
                : lying(view, ItemType.hammer, ch1_repair_crew_received_hammer, 2000, 210));
    }

    @Override
    public String act() {
        return pickUp(ItemType.hammer);
    }
}
