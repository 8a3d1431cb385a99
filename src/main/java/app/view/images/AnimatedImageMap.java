/*
 * Adds nothing to BitmapCache; it only passes the ScreenView to the base constructor.
 */
package app.view.images;

import game.engine.core.screen.base.ScreenView;
import h.a.a.sprite.BitmapCache;

/** GameView's name for its own BitmapCache. */
public class AnimatedImageMap extends BitmapCache {
    public AnimatedImageMap(ScreenView view) {
        super(view);
    }
}
