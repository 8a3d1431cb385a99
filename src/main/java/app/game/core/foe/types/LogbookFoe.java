/*
 * Lays the logbook item at 200, 450 through lying(), keyed on ch1_logbook_read, and lets pickUp
 * take it when it is acted on.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static app.view.story.StoryFlag.*;

public class LogbookFoe extends Foe {
    public LogbookFoe(GameView view) {
        super(view, Actor.logbook, null, lying(view, ItemType.logbook, ch1_logbook_read, 200, 450));
    }

    @Override
    public String act() {
        return pickUp(ItemType.logbook);
    }
}
