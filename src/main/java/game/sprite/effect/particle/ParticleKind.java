/*
 * Gives each particle kind its drift per frame and its number of frames. The side it drifts to
 * comes from whether its start position is mirrored.
 */
package game.sprite.effect.particle;

import game.hero.Direction;

/**
 * How a particle effect moves (px per frame, away from its direction) and how many frames it
 * lives.
 */
public enum ParticleKind {
    /**
     * The arguments are speedX, speedY and life. Smoke rises 2 px a frame over 24 frames, so it
     * climbs 48 px in all.
     */
    smoke(1, -2, 24),
    sparks(5, -4, 10),
    dust(2, 0, 16);

    public final int speedX;
    public final int speedY;
    public final int life;

    ParticleKind(int speedX, int speedY, int life) {
        this.speedX = speedX;
        this.speedY = speedY;
        this.life = life;
    }

    public Direction convertToMovementDirectionType(ParticlePosition position) {
        // Mirrored drifts left; anything else drifts right.
        return position.mirrored ? Direction.left : Direction.right;
    }
}
