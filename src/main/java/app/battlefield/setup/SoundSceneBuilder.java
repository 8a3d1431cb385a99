/*
 * Collects sound entries and ambiances, and build() then copies them into a new SoundScene.
 * addSound and addEntry append entries, and setDelay edits the most recently added one, so it must
 * follow at least one add or entries.get(-1) throws IndexOutOfBoundsException. build() hands over
 * the builder's own entries and ambiances lists, not copies, so adds made after a build also show
 * up in that scene.
 */
package app.battlefield.setup;

import app.view.audio.Ambiance;
import app.view.actor.Actor;
import game.battlefield.Battlefield;
import h.a.a.sprite.Zone;

import java.util.ArrayList;
import java.util.List;

public class SoundSceneBuilder implements SoundBuilder {
    public Battlefield condition;
    public final List<SoundEntry> entries;
    public List<Ambiance> ambiances;
    public double volume;

    public SoundSceneBuilder() {
        entries = new ArrayList<>();
        ambiances = null;
        volume = 1d;
    }

    public SoundBuilder addEntry(final Actor sound, final Zone zone, final boolean looping) {
        final SoundEntry entry = new SoundEntry(sound);
        entry.zone = zone;
        entry.looping = looping;
        entries.add(entry);
        return this;
    }

    public SoundBuilder addAmbiance(final Ambiance ambiance) {
        // The list is created lazily, so ambiances stays null until the first addAmbiance, and
        // build() then passes null on.
        if (ambiances == null)
            ambiances = new ArrayList<>();
        ambiances.add(ambiance);
        return this;
    }

    public SoundScene build() {
        final SoundScene sc = new SoundScene();
        sc.entries = entries;
        sc.condition = condition;
        sc.volume = volume;
        // Regions, effects and extras are always null in a built scene, and priority keeps its
        // default of 0.
        sc.regions = null;
        sc.effects = null;
        sc.ambiances = ambiances;
        sc.extras = null;
        return sc;
    }

    public SoundBuilder setDelay(final double delay) {
        entries.get(entries.size() - 1).delay = delay;
        return this;
    }

    public SoundBuilder addSound(final Actor sound) {
        entries.add(new SoundEntry(sound));
        return this;
    }
}
