/*
 * Places the hideout_spotter actor by battlefield. It idles at 1400, 195 on battlefield26_hideout
 * and at 2300, 89 elsewhere. On battlefield27_escape it idles at 2000, 192 once
 * ch2_escape_checkpoint_reached is done. Before that it runs a script that waits and proceeds
 * toward the hero three times.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

import static game.battlefield.Battlefield.*;
import static app.view.story.StoryFlag.*;

public class HideoutSpotterFoe extends Foe {
    public HideoutSpotterFoe(GameView view) {
        super(view, Actor.hideout_spotter, null,
                view.isBattlefield(battlefield26_hideout) ? idle(1400, 195)
                : view.isBattlefield(battlefield27_escape) ? (view.isDone(ch2_escape_checkpoint_reached) ? idle(2000, 192)
                    : "xy [2000 192], wait, idle, proceed [hero], wait, idle, proceed [hero], wait, idle, proceed [hero], idle")
                : idle(2300, 89));
    }
}
