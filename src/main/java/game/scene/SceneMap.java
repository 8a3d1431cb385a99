/*
 * Builds a SpriteBuilder for the given game view, adding nothing to it.
 */
package game.scene;

import app.view.GameView;
import game.hud.SpriteBuilder;

/**
 * A chapter's scene map: its points by id, built into scene objects.
 */
public class SceneMap extends SpriteBuilder {
    public SceneMap(GameView game) {
        super(game);
    }
}
