/*
 * Places officers_officer3 at 1450, 40, gone once ch1_officers_and_repair_gone is done.
 * OfficersOfficerOneFoe's act() sets that flag and kills this actor.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

import static app.view.story.StoryFlag.*;

public class OfficersOfficerThreeFoe extends Foe {
    public OfficersOfficerThreeFoe(GameView view) {
        super(view, Actor.officers_officer3, null, view.isDone(ch1_officers_and_repair_gone) ? gone(1450, 40) : idle(1450, 40));
    }
}
