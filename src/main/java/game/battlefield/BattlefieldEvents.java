/*
 * Adds nothing to Background and only marks the loader-built background as its own type.
 */
package game.battlefield;

import app.view.GameView;

/**
 * The background as the loader builds it (regions baked in).
 */
public class BattlefieldEvents extends Background {
    public BattlefieldEvents(GameView gameView) {
        super(gameView);
    }
}
