/*
 * Plain data holder for one sound scene, with all fields public and mutable: entries, a
 * battlefield condition, a volume, a priority and lists of regions, effects, ambiances and extras;
 * regions starts null.
 */
package app.battlefield.setup;

import app.view.audio.Ambiance;
import app.view.audio.Effect;
import game.battlefield.Battlefield;
import app.view.sprite.layer.Overlay;

import java.util.List;

public class SoundScene {
    public List<SoundEntry> entries;
    public Battlefield condition;
    public double volume;
    public List<Overlay> regions = null;
    public List<Effect> effects;
    public List<Ambiance> ambiances;
    public int priority;
    public List<?> extras;
}
