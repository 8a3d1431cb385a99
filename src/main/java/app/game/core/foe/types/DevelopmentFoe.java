/*
 * Idles at 0, 0; as scenery named "development", it is never checkable.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class DevelopmentFoe extends Foe {
    public DevelopmentFoe(GameView view) {
        super(view, Actor.development, null, idle(0, 0));
    }
}
