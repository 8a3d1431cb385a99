/*
 * Places officers_officer1 at 1150, 40 and lets the use item clear the whole officer and repair
 * group. Once ch1_officers_and_repair_gone is done, the constructor builds it gone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static app.view.story.StoryFlag.*;

public class OfficersOfficerOneFoe extends Foe {
    public OfficersOfficerOneFoe(GameView view) {
        super(view, Actor.officers_officer1, null, view.isDone(ch1_officers_and_repair_gone) ? gone(1150, 40) : idle(1150, 40));
    }

    @Override
    public String act() {
        // Needs ch1_repair_crew_received_hammer. A single script kills this actor,
        // officers_officer3 and the three repair actors. It then sets the flag that all five
        // constructors check, so they stay gone when rebuilt.
        if (view.isSelectedItem(ItemType.use) && view.isDone(ch1_repair_crew_received_hammer) && !view.isDone(ch1_officers_and_repair_gone))
            return "text [officers_officer1_gone_1], kill [" + actor + "], kill [" + Actor.officers_officer3 + "], kill [" + Actor.officers_repair1
                    + "], kill [" + Actor.officers_repair2 + "], kill [" + Actor.officers_repair3 + "], done [" + ch1_officers_and_repair_gone + "]";
        return null;
    }
}
