/*
 * A holder for one mutable list of Overlay objects, which is null until assigned.
 */
package game.battlefield;

import app.view.sprite.layer.Overlay;

import java.util.List;

/**
 * The region overlays of a battlefield, kept after they were baked into the background.
 */
public class ObjectList {
    public List<Overlay> items;
}
