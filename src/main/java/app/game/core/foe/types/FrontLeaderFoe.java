/*
 * Places the front_leader actor with a script chosen by battlefield. On battlefield24_front it
 * idles at 300, 255 once ch2_front_checkpoint_reached is done. Until then it runs a scripted
 * sequence that proceeds toward the hero twice. Other battlefields only give fixed idle spots.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

import static game.battlefield.Battlefield.*;
import static app.view.story.StoryFlag.*;

public class FrontLeaderFoe extends Foe {
    public FrontLeaderFoe(GameView view) {
        super(view, Actor.front_leader, null,
                view.isBattlefield(battlefield24_front) ? (view.isDone(ch2_front_checkpoint_reached) ? idle(300, 255)
                    : "xy [300 255], idle, proceed [hero], wait, idle, proceed [hero], idle")
                : view.isBattlefield(battlefield25_tankcrew) ? idle(600, 220)
                : view.isBattlefield(battlefield29_mg) ? idle(500, 226)
                : idle(1100, 245));
    }
}
