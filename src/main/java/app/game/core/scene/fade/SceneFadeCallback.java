/*
 * Only holds the SceneLayer whose input the finished fade turns back on; it carries no other
 * state.
 */
package app.game.core.scene.fade;

import app.game.core.scene.SceneLayer;
import game.hud.FadeOverlay;

/**
 * Finish callback of a fade-in: FadeOverlay re-enables the scene's input when the screen is clear.
 */
public class SceneFadeCallback implements FadeOverlay.FadeCallback {
    public final SceneLayer scene;

    public SceneFadeCallback(SceneLayer scene) {
        this.scene = scene;
    }
}
