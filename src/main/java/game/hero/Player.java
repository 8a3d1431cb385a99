/*
 * Builds the hero for a game view, adding nothing to Hero.
 */
package game.hero;

import app.view.GameView;
import app.view.hero.Hero;

/** The controller's name for the Hero. */
public class Player extends Hero {
    public Player(GameView view) {
        super(view);
    }
}
