/*
 * Immutable bundle for one ambiance step. Only start uses sound and loopMode.
 */
package app.acting;

import app.view.audio.Effect;
import game.audio.LoopMode;

/** An ambiance step: start a sound (once or looping) for the creature, or stop or purge its player. */
public class AmbianceSetting {
    public final AmbianceAction action;
    public final Effect sound;
    public final LoopMode loopMode;

    public AmbianceSetting(AmbianceAction action, Effect sound, LoopMode loopMode) {
        this.action = action;
        this.sound = sound;
        this.loopMode = loopMode;
    }

    @Override
    public String toString() {
        // With no sound it prints only the action, such as "stop"; otherwise "start", the sound
        // and the loop mode.
        return action + (sound == null ? "" : " " + sound + " " + loopMode);
    }
}
