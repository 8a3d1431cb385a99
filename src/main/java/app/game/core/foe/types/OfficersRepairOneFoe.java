/*
 * Places officers_repair1 at 2850, 40, gone once ch1_officers_and_repair_gone is done, and takes
 * the hammer from the player.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static app.view.story.StoryFlag.*;

public class OfficersRepairOneFoe extends Foe {
    public OfficersRepairOneFoe(GameView view) {
        super(view, Actor.officers_repair1, null, view.isDone(ch1_officers_and_repair_gone) ? gone(2850, 40) : idle(2850, 40));
    }

    @Override
    public String act() {
        // No flag is checked, so this depends only on a selected hammer. It spends the hammer and
        // sets ch1_repair_crew_received_hammer, which HammerFoe and OfficersOfficerOneFoe read.
        if (view.isSelectedItem(ItemType.hammer))
            return "text [officers_repair_hammer_1], item remove [" + ItemType.hammer + "], done [" + ch1_repair_crew_received_hammer + "]";
        return null;
    }
}
