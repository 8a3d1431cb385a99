/*
 * Places the home_art actor idle at 1180, 189, with a null Zone.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class HomeArtFoe extends Foe {
    public HomeArtFoe(GameView view) {
        super(view, Actor.home_art, null, idle(1180, 189));
    }
}
