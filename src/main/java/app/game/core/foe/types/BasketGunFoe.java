/*
 * Item lying at 1400, 89: gone once held or once its usedUp flag is done; Use picks it up.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;

import static app.view.story.StoryFlag.*;

public class BasketGunFoe extends Foe {
    public BasketGunFoe(GameView view) {
        super(view, Actor.basket_gun, null, lying(view, ItemType.basket_gun, ch1_fred_has_gun, 1400, 89));
    }

    @Override
    public String act() {
        return pickUp(ItemType.basket_gun);
    }
}
