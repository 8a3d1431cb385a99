/*
 * Scene layer built on a GameView whose draw override paints nothing, so the canvas is left as it
 * was.
 */
package game.hud;

import android.graphics.Canvas;

import app.view.GameView;
import app.game.core.scene.SceneLayer;

public class BackgroundLayer extends SceneLayer {
    public BackgroundLayer(GameView game) {
        super(game);
    }

    @Override
    public void draw(Canvas canvas) {

    }
}
