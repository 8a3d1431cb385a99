/*
 * A city_karel foe built with a null third argument and idle(1650, 217).
 */
package velvora.studios.occupation.foes.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class FoeCityKarel extends Foe {
    public FoeCityKarel(GameView view) {
        super(view, Actor.city_karel, null, idle(1650, 217));
    }
}
