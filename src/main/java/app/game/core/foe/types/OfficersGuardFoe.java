/*
 * Places the officers_guard actor idle at 560, 40 and lets the use item set
 * ch1_officers_guard_lets_pass.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static app.view.story.StoryFlag.*;

public class OfficersGuardFoe extends Foe {
    public OfficersGuardFoe(GameView view) {
        super(view, Actor.officers_guard, null, idle(560, 40));
    }

    @Override
    public String act() {
        // The logbook must be read first, which gives ch1_logbook_read. Once
        // ch1_officers_guard_lets_pass is done, later uses return null, so the text is shown only
        // once.
        if (view.isSelectedItem(ItemType.use) && view.isDone(ch1_logbook_read) && !view.isDone(ch1_officers_guard_lets_pass))
            return "text [officers_guard_lets_pass_1], done [" + ch1_officers_guard_lets_pass + "]";
        return null;
    }
}
