/*
 * Keeps a reference to the game view and has no behaviour of its own.
 */
package game.battlefield;

import app.view.GameView;

/**
 * Screen effects of a battlefield; the shake itself is GameView's shakeCamValue.
 */
public class ScreenFx {
    public final GameView view;

    public ScreenFx(GameView view) {
        this.view = view;
    }
}
