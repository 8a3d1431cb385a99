/*
 * A base for drawn layers: subclasses supply draw, and each layer owns exactly one Input that
 * gates its taps.
 */
package app.game.core.scene;

import android.graphics.Canvas;

import app.view.GameView;

/**
 * One drawn layer of a scene, with the input switch that a finished fade turns back on.
 */
public abstract class SceneLayer {
    public final GameView game;
    public final Input input = new Input();

    public SceneLayer(GameView game) {
        this.game = game;
    }

    public abstract void draw(Canvas canvas);

    /** Taps reach the layer only while enabled; enable() also runs what waits for it. */
    public static class Input {
        public boolean enabled = true;
        public Runnable onEnable;

        public void enable() {
            enabled = true;
            // onEnable is kept after it runs, so it runs again on every later enable call; with
            // none set, enabling only flips the flag.
            if (onEnable != null)
                onEnable.run();
        }
    }
}
