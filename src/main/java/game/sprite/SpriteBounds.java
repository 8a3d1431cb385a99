/*
 * Plain mutable holder; ClickMarker sets all five fields from its ring's radius.
 */
package game.sprite;

/**
 * A sprite's size and the point (anchor) that stands on its position; mirroredAnchorX is the
 * anchor when the sprite faces the other way.
 */
public class SpriteBounds {
    public int anchorX;
    public int anchorY;
    public int mirroredAnchorX;
    public int width;
    public int height;
}
