/*
 * Creates the SplashView, registers it on the game view as splashView, and keeps its own reference
 * too.
 */
package app.game.core.world.render;

import app.view.GameView;
import app.view.hints.SplashView;

/**
 * Sets up the first screen run() renders: the splash.
 */
public class WorldRenderer {
    public final SplashView splash;

    public WorldRenderer(GameView gameView) {
        splash = new SplashView(gameView);
        gameView.splashView = splash;
    }
}
