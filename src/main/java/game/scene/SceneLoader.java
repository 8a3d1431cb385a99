/*
 * Keeps a final reference to its game view and has no behaviour of its own.
 */
package game.scene;

import app.view.GameView;

/**
 * The view a scene map is built for; SaveManager reads its screen ratios through it.
 */
public class SceneLoader {
    public final GameView gameView;

    public SceneLoader(GameView gameView) {
        this.gameView = gameView;
    }
}
