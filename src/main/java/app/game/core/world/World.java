/*
 * Creates the HudLayer, registers it as the view's sceneView, and keeps that layer's fade object
 * as grid.
 */
package app.game.core.world;

import app.view.GameView;
import game.hud.FadeOverlay;
import game.hud.HudLayer;

/**
 * The scene map the game returns to between battlefields. grid is the map's fade; resetting it
 * shows the map at once.
 */
public class World {
    public final HudLayer scene;
    public final FadeOverlay grid;

    public World(GameView gameView) {
        scene = new HudLayer(gameView);
        gameView.sceneView = scene;
        grid = scene.fade;
    }
}
