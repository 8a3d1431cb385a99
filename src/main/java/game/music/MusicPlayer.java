/*
 * Picks a battlefield's music key from its stage number and starts or stops that music on the
 * activity's battle ambiance player. isPlaying compares the key of the player's current track, so
 * two MusicPlayer objects with the same key count as the same music. start does no checks of its
 * own; canStart tells whether the sound exists and is not already playing.
 */
package game.music;

import android.util.Log;

import app.view.GameView;
import game.audio.AmbiancePlayer;
import game.audio.AmbianceTrack;
import game.audio.PlayMode;
import game.sound.TextPainter;

/**
 * A battlefield's music, its chapter's raw sound (music_chapter1 for battlefields 1-11, music_chapter2
 * for 20-30), looped on the activity's battle ambiance player, which the activity pauses, resumes and
 * releases.
 */
public class MusicPlayer {
    public final GameView view;
    public final String key;

    public MusicPlayer(GameView view, int stage) {
        this.view = view;
        // Any stage under 20 gives the first chapter's music: stage 11 gives music_chapter1 and
        // stage 20 gives music_chapter2.
        key = stage < 20 ? "music_chapter1" : "music_chapter2";
    }

    public boolean isPlaying() {
        AmbiancePlayer battle = view.getGameActivity().battleAmbianceMediaPlayer;
        // No player or no track means nothing is playing.
        return battle != null && battle.track != null && battle.track.key.equals(key);
    }

    /**
     * True when the music's sound exists and it is not playing already.
     */
    public boolean canStart() {
        return TextPainter.rawId(view.getContext(), key) != 0 && !isPlaying();
    }

    public void start() {
        Log.i("sound", "music start " + key);
        view.getGameActivity().getBattleAmbiance().play(new AmbianceTrack(key, PlayMode.battle_play_loop));
    }

    public void stop() {
        if (isPlaying()) {
            Log.i("sound", "music stop " + key);
            // Stops the shared player itself, but only after its track was found to be this key.
            view.getGameActivity().battleAmbianceMediaPlayer.stop();
        }
    }
}
