/*
 * Wraps the creature in a scene layer whose draw paints only that creature, so it stays visible
 * while the fade-in runs. The layer's input onEnable hook then calls advanceScript, which moves
 * the creature's act on to its next step.
 */
package app.acting;

import android.graphics.Canvas;

import app.game.core.scene.SceneLayer;
import app.game.core.scene.fade.SceneFadeCallback;
import app.view.creature.Creature;

/**
 * Set by "system fadein [step]": when the screen is clear again, the creature's act goes on.
 */
public class FadeInCallback extends SceneFadeCallback {
    public final Creature creature;

    public FadeInCallback(final Creature creature) {
        super(new SceneLayer(creature.view) {
            @Override
            public void draw(Canvas canvas) {
                creature.draw(canvas);
            }
        });
        this.creature = creature;
        // A method reference bound to this creature, so the act that started the fade is the one
        // that resumes.
        scene.input.onEnable = creature::advanceScript;
    }
}
