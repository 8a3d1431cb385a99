/*
 * Foe for Actor.thomas whose starting script depends on the battlefield it is built on, and whose
 * act works only on battlefield29_mg. Once ch2_thomas_dead is done, both the starting script and
 * the act change.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static game.battlefield.Battlefield.*;
import static app.view.story.StoryFlag.*;

public class ThomasFoe extends Foe {
    public ThomasFoe(GameView view) {
        // The checks run in order and the first match wins. Any other battlefield falls to the
        // last idle. On battlefield29_mg, before the flag is done, a literal script takes the
        // place of plain idle.
        super(view, Actor.thomas, null,
                view.isBattlefield(battlefield21_medic) ? idle(1000, 77)
                : view.isBattlefield(battlefield24_front) ? idle(400, 255)
                : view.isBattlefield(battlefield25_tankcrew) ? idle(400, 220)
                : view.isBattlefield(battlefield29_mg) ? (view.isDone(ch2_thomas_dead) ? idle(600, 226) : "xy [600 226], wait, idle")
                : idle(300, 245));
    }

    @Override
    public String act() {
        // Only the plain use action counts, and only once: after the flag is set this returns null
        // again.
        if (view.isBattlefield(battlefield29_mg) && view.isSelectedItem(ItemType.use) && !view.isDone(ch2_thomas_dead))
            return "sound [general_sniper1], text [mg_thomas_dead_1], done [" + ch2_thomas_dead + "]";
        return null;
    }
}
