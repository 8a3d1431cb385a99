/*
 * Holds one sound actor with its playback settings; a new entry starts with zero delay, no zone
 * and looping on.
 */
package app.battlefield.setup;

import app.view.actor.Actor;
import h.a.a.sprite.Zone;

public class SoundEntry {
    public final Actor sound;
    public double delay;
    public Zone zone;
    public boolean looping;

    public SoundEntry(final Actor sound) {
        this.sound = sound;
        delay = 0d;
        zone = null;
        looping = true;
    }
}
