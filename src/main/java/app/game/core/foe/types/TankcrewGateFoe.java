/*
 * Foe for Actor.tankcrew_gate that starts idle at a fixed position and answers exactly one
 * combination: the helmet and the panzertube together.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static app.view.story.StoryFlag.*;

public class TankcrewGateFoe extends Foe {
    public TankcrewGateFoe(GameView view) {
        super(view, Actor.tankcrew_gate, null, idle(1250, 220));
    }

    @Override
    public String act() {
        // Both items must be in the inventory and either one selected; the act then shows a text,
        // removes both items and marks ch2_helmet_tube_on_gate done, and any other use returns
        // null.
        if ((view.isSelectedItem(ItemType.helmet) || view.isSelectedItem(ItemType.panzertube))
                && view.hasInventoryItem(ItemType.helmet) && view.hasInventoryItem(ItemType.panzertube))
            return "text [tankcrew_gate_helmet_tube_1], item remove [" + ItemType.helmet + "], item remove [" + ItemType.panzertube
                    + "], done [" + ch2_helmet_tube_on_gate + "]";
        return null;
    }
}
