package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class BasketGunFoe extends Foe {
    public BasketGunFoe(GameView view) {
        super(view, Actor.basket_gun, null, idle(1400, 89));
    }
}
