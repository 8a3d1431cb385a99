package app.view.images;

import h.a.a.sprite.ImageProperties;

/** GameView's name for ImageProperties. */
public class ImageOptions extends ImageProperties {
}
