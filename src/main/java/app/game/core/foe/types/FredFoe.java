/*
 * Placed at 1050, 141 in the store and at 520, 133 elsewhere; it answers only the basket gun.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static game.battlefield.Battlefield.*;
import static app.view.story.StoryFlag.*;

public class FredFoe extends Foe {
    public FredFoe(GameView view) {
        super(view, Actor.fred, null,
                view.isBattlefield(battlefield2_store) ? idle(1050, 141)
                : idle(520, 133));
    }

    @Override
    public String act() {
        // Takes the gun and marks ch1_fred_has_gun, the same flag that keeps BasketGunFoe gone on
        // later loads.
        if (view.isSelectedItem(ItemType.basket_gun))
            return "text [store_fred_gun_1], item remove [" + ItemType.basket_gun + "], done [" + ch1_fred_has_gun + "]";
        return null;
    }
}
