/*
 * Keeps the battlefield's particle effects in one list and draws, over everything else, those that
 * are active and attached to no layer.
 */
package game.actor.effect;

import android.graphics.Canvas;

import app.view.GameView;
import game.sprite.effect.particle.ParticleEffect;

import java.util.ArrayList;
import java.util.List;

/**
 * The battlefield's particle effects. Effects tied to a drawable are drawn with it
 * (BattlefieldController.drawEffects); the others are drawn over the battlefield here.
 */
public class EffectManager {
    public final GameView view;
    public final List<ParticleEffect> particles = new ArrayList<>();

    public EffectManager(GameView view) {
        this.view = view;
    }

    public void draw(Canvas canvas) {
        // Locks the list while drawing. Code that adds or removes effects must take the same lock,
        // or the iteration can fail.
        synchronized (particles) {
            for (ParticleEffect effect : particles) {
                if (effect.isActive() && effect.getLayer() == null) {
                    effect.draw(canvas);
                }
            }
        }
    }
}
