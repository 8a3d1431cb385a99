/*
 * Places the repair_tiger actor idle at 900, 210 and reacts to the camera.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static app.view.story.StoryFlag.*;

public class RepairTigerFoe extends Foe {
    public RepairTigerFoe(GameView view) {
        super(view, Actor.repair_tiger, null, idle(900, 210));
    }

    @Override
    public String act() {
        // Selecting the camera sets ch1_mission_completed_tiger once, and the camera is kept.
        // PieterFoe then takes it back on the same flag.
        if (view.isSelectedItem(ItemType.camera) && !view.isDone(ch1_mission_completed_tiger))
            return "text [repair_tiger_photo_1], done [" + ch1_mission_completed_tiger + "]";
        return null;
    }
}
