/*
 * Carries a particle's start point and draw layer, fixed at construction, plus two flags set
 * afterwards: mirrored picks a leftward drift and foreground is what isForeground returns.
 */
package game.sprite.effect.particle;

import game.actor.DrawLayer;

/**
 * Where a particle effect starts (map px), the drawable it belongs to (null: drawn over the
 * battlefield), whether it shows in front of that drawable, and which way it drifts.
 */
public class ParticlePosition {
    public final int x;
    public final int y;
    public final DrawLayer layer;
    public boolean foreground;
    public boolean mirrored;

    public ParticlePosition(int x, int y, DrawLayer layer) {
        this.x = x;
        this.y = y;
        this.layer = layer;
    }
}
