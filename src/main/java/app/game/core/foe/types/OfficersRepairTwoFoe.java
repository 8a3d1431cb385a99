/*
 * Places officers_repair2 at 2950, 40, gone once ch1_officers_and_repair_gone is done.
 * OfficersOfficerOneFoe sets that flag and kills this actor.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

import static app.view.story.StoryFlag.*;

public class OfficersRepairTwoFoe extends Foe {
    public OfficersRepairTwoFoe(GameView view) {
        super(view, Actor.officers_repair2, null, view.isDone(ch1_officers_and_repair_gone) ? gone(2950, 40) : idle(2950, 40));
    }
}
