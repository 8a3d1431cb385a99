/*
 * Keeps the game view for building foes and holds no other state.
 */
package game.battlefield;

import app.view.GameView;

/**
 * Hands the game view to every foe the loader builds.
 */
public class FoeRegistry {
    public final GameView view;

    public FoeRegistry(GameView view) {
        this.view = view;
    }
}
