/*
 * Three channels, and only scene has a default raw sound.
 */
package game.audio;

/**
 * The channel an AmbiancePlayer serves: a creature's own ambiance (extra), the battlefield music
 * (battle) or the scene map's ambiance (scene). key is the raw sound start() plays, if the kind has one.
 */
public enum AudioKind {
    extra(null),
    battle(null),
    scene("ambiance_scene");

    /**
     * Null for extra and battle, so their players need a pending track.
     */
    public final String key;

    AudioKind(String key) {
        this.key = key;
    }
}
