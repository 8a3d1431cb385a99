/*
 * Four modes, and each carries only the looping flag.
 */
package game.audio;

/**
 * How an AmbiancePlayer plays a track: looping or a single pass.
 */
public enum PlayMode {
    extra_play_loop(true),
    extra_play_once(false),
    battle_play_loop(true),
    scene_play_loop(true);

    /**
     * Passed straight to MediaPlayer.setLooping.
     */
    public final boolean looping;

    PlayMode(boolean looping) {
        this.looping = looping;
    }
}
