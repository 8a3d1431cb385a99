/*
 * Placed by battlefield: the store at 900, 141, the basement at 380, 133, and elsewhere at 1450,
 * 98.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static game.battlefield.Battlefield.*;
import static app.view.story.StoryFlag.*;

public class DirkFoe extends Foe {
    public DirkFoe(GameView view) {
        super(view, Actor.dirk, null,
                view.isBattlefield(battlefield2_store) ? idle(900, 141)
                : view.isBattlefield(battlefield7_basement) ? idle(380, 133)
                : idle(1450, 98));
    }

    @Override
    public String act() {
        // All three must hold; then it shows the ending text, marks the end-of-game flag and loads
        // the scene map.
        if (view.isBattlefield(battlefield7_basement) && view.isSelectedItem(ItemType.use) && view.isDone(ch1_dirk_fred_johnny_in_basement))
            return "text [basement_dirk_end_of_game_1], done [" + ch1_end_of_game + "], load scene";
        return null;
    }
}
