/*
 * Moves the particle each frame, left or right by speedX according to its direction and down by
 * speedY. A negative speedY, as with smoke and sparks, moves it up.
 */
package game.sprite.effect.particle;

import app.view.GameView;
import game.hero.Direction;
import h.a.a.sprite.Zone;

/**
 * A particle effect that drifts each frame by its kind's speed, sideways in its direction.
 */
public class MovingParticleEffect extends ParticleEffect {

    public MovingParticleEffect(ParticlePosition position, ParticleKind kind, Zone zone, GameView view) {
        super(position, kind, zone, view);
    }

    @Override
    protected void move() {
        // A mirrored smoke particle moves by -1 on x and -2 on y each frame.
        x += direction == Direction.left ? -kind.speedX : kind.speedX;
        y += kind.speedY;
    }
}
