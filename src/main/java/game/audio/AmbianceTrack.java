/*
 * Pairs a raw sound key with the mode it is played in.
 */
package game.audio;

import app.view.audio.Effect;

/**
 * A raw sound and how it is played.
 */
public class AmbianceTrack {
    public final String key;
    public final PlayMode mode;

    public AmbianceTrack(Effect effect, PlayMode mode) {
        // The effect's constant name becomes the raw resource key.
        this(effect.name(), mode);
    }

    public AmbianceTrack(String key, PlayMode mode) {
        this.key = key;
        this.mode = mode;
    }

    @Override
    public String toString() {
        // Gives the readable form used in the sound log lines.
        return key + (mode.looping ? " (loop)" : " (once)");
    }
}
