/*
 * Places the repair_guard actor idle at 2300, 210 and lets the use item set
 * ch1_repair_guard_lets_pass.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static app.view.story.StoryFlag.*;

public class RepairGuardFoe extends Foe {
    public RepairGuardFoe(GameView view) {
        super(view, Actor.repair_guard, null, idle(2300, 210));
    }

    @Override
    public String act() {
        // Needs ch1_officers_and_repair_gone, which OfficersOfficerOneFoe sets.
        // ch1_repair_guard_lets_pass keeps this text to one time.
        if (view.isSelectedItem(ItemType.use) && view.isDone(ch1_officers_and_repair_gone) && !view.isDone(ch1_repair_guard_lets_pass))
            return "text [repair_guard_lets_pass_1], done [" + ch1_repair_guard_lets_pass + "]";
        return null;
    }
}
