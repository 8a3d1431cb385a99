/*
 * Keeps a final reference to the GameView it was built with.
 */
package game.hud;

import app.view.GameView;

public class LayerBase {
    public final GameView game;
    public LayerBase(GameView game){
        this.game = game;
    }
}
