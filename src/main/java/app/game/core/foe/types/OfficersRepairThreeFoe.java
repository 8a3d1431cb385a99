/*
 * Places officers_repair3 at 3020, 40, gone once ch1_officers_and_repair_gone is done.
 * OfficersOfficerOneFoe sets that flag and kills this actor.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

import static app.view.story.StoryFlag.*;

public class OfficersRepairThreeFoe extends Foe {
    public OfficersRepairThreeFoe(GameView view) {
        super(view, Actor.officers_repair3, null, view.isDone(ch1_officers_and_repair_gone) ? gone(3020, 40) : idle(3020, 40));
    }
}
