/*
 * Places the pieter actor on several battlefields and runs three item exchanges from act(). On
 * battlefield6_farm and battlefield26_hideout it idles at a fixed spot. On battlefield27_escape,
 * and on any other battlefield, it idles once a checkpoint or end flag is done. Until then it runs
 * a script that waits and proceeds toward the hero. act() checks its rules in order and returns
 * the first command that matches, or null.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static game.battlefield.Battlefield.*;
import static app.view.story.StoryFlag.*;

public class PieterFoe extends Foe {
    public PieterFoe(GameView view) {
        super(view, Actor.pieter, null,
                view.isBattlefield(battlefield6_farm) ? idle(1500, 89)
                : view.isBattlefield(battlefield26_hideout) ? idle(1300, 195)
                : view.isBattlefield(battlefield27_escape) ? (view.isDone(ch2_escape_checkpoint_reached) ? idle(2200, 192)
                    : "xy [2200 192], wait, idle, proceed [hero], idle")
                : view.isDone(ch2_end_of_game) || view.isDone(ch2_end_checkpoint_reached) ? idle(2200, 89)
                : "xy [2200 89], wait, idle, proceed [hero], wait, idle, proceed [hero], idle");
    }

    @Override
    public String act() {
        // Hands out the camera only on the farm. Only when the hero lacks one and
        // ch1_mission_completed_tiger is not yet done, so repeated use gives no second camera.
        if (view.isBattlefield(battlefield6_farm) && view.isSelectedItem(ItemType.use) && !view.hasInventoryItem(ItemType.camera)
                && !view.isDone(ch1_mission_completed_tiger))
            return "text [farm_pieter_camera_1], item add [" + ItemType.camera + "]";
        // Works on any battlefield once RepairTigerFoe has set ch1_mission_completed_tiger. The
        // camera is taken back and ch1_pieter_has_camera is set.
        if (view.isSelectedItem(ItemType.camera) && view.isDone(ch1_mission_completed_tiger))
            return "text [farm_pieter_camera_2], item remove [" + ItemType.camera + "], done [" + ch1_pieter_has_camera + "]";
        // Applies only on battlefield27_escape. ch2_access_end limits this text to one time.
        if (view.isBattlefield(battlefield27_escape) && view.isSelectedItem(ItemType.use) && !view.isDone(ch2_access_end))
            return "text [escape_pieter_access_end_1], done [" + ch2_access_end + "]";
        return null;
    }
}
