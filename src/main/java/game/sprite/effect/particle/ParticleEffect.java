/*
 * Holds a particle's point, remaining life and direction. start places it at a ParticlePosition
 * and sets life from its kind. Each draw then shows one frame, counts life down and calls the
 * subclass's move. Direction is fixed at construction from the first position, so starting again
 * at a new position moves the start point but never changes the drift.
 */
package game.sprite.effect.particle;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.view.GameView;
import game.actor.DrawLayer;
import game.hero.Direction;
import h.a.a.sprite.ImageProperties;
import h.a.a.sprite.Zone;

/**
 * One particle effect: a zone's frames shown at a moving point for the kind's life time.
 */
public abstract class ParticleEffect {
    public final ParticleKind kind;
    public final Zone zone;
    public final GameView view;
    public final Direction direction;
    public final ImageProperties properties = new ImageProperties();
    public ParticlePosition position;
    public int x;
    public int y;
    public int life;

    public ParticleEffect(ParticlePosition position, ParticleKind kind, Zone zone, GameView view) {
        this.position = position;
        this.kind = kind;
        this.zone = zone;
        this.view = view;
        // This reads the position given here, not the one a later start passes in.
        this.direction = kind.convertToMovementDirectionType(position);
    }

    public boolean isActive() {
        return life > 0;
    }

    public ParticleKind getKind() {
        return kind;
    }

    public Zone getZone() {
        return zone;
    }

    public Direction getDirection() {
        return direction;
    }

    public void start(ParticlePosition position) {
        this.position = position;
        x = position.x;
        y = position.y;
        // Until start runs, life is 0 and draw does nothing.
        life = kind.life;
    }

    public boolean isForeground() {
        return position.foreground;
    }

    public DrawLayer getLayer() {
        return position.layer;
    }

    public void draw(Canvas canvas) {
        if (!isActive()) return;
        // The frames are looked up by the zone's name on every draw.
        Bitmap[] frames = view.getBattleImageMap().loadFramesByName(zone.name(), properties);
        // The index counts elapsed frames and wraps around. With a kind life of 10, life 7 and 4
        // frames, it shows frame 3 % 4 = 3. Only x is shifted by the camera.
        canvas.drawBitmap(frames[(kind.life - life) % frames.length], x - view.getCameraCorrectedX(), y, null);
        // Life is counted down after drawing, so a kind with life 10 draws exactly 10 frames after
        // start.
        life--;
        move();
    }

    protected abstract void move();
}
