/*
 * Holds only a final reference to the game view it belongs to.
 */
package game.ui;

import app.view.GameView;

/**
 * A layer of the game screen, tied to its view.
 */
public class ScreenLayer {
    public final GameView gameView;

    public ScreenLayer(GameView gameView) {
        this.gameView = gameView;
    }
}
