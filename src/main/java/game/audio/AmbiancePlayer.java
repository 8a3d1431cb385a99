/*
 * Wraps one MediaPlayer per audio kind. start() picks the pending track or the kind's default and
 * calls play(). play() first tears down the previous player through stop(), then builds a new one
 * from the raw resource named by the track key. pause() and resume() share the paused flag, so
 * resume() restarts only what pause() paused. Every method locks the instance.
 */
package game.audio;

import android.media.MediaPlayer;
import android.util.Log;

import game.sound.TextPainter;
import velvora.studios.occupation.GameActivity;

/**
 * Plays one track at a time through a MediaPlayer. The activity pauses, resumes and releases it
 * with its own lifecycle.
 */
public class AmbiancePlayer {
    public final AudioKind kind;
    public final GameActivity activity;
    /**
     * A track start() plays instead of the kind's own ambiance.
     */
    public AmbianceTrack pendingSound;
    /**
     * The track playing (or paused), null once stopped.
     */
    public AmbianceTrack track;
    private MediaPlayer player;
    private boolean paused;

    public AmbiancePlayer(AudioKind kind, GameActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Plays the pending track, else the kind's own ambiance; the same track already playing goes on.
     */
    public synchronized void start() {
        // For example, scene with nothing pending yields ambiance_scene, looping. extra and battle
        // have no key, so without a pending track nothing plays.
        AmbianceTrack next = pendingSound != null ? pendingSound
                : kind.key != null ? new AmbianceTrack(kind.key, PlayMode.scene_play_loop) : null;
        if (next != null && (track == null || !track.key.equals(next.key))) {
            play(next);
        }
    }

    /**
     * Stops whatever plays and starts the track.
     */
    public synchronized void play(AmbianceTrack next) {
        stop();
        // track is set before the player exists. So when no player can be made, the key still
        // counts as current, and start() for the same key does nothing until stop().
        track = next;
        Log.i("sound", kind + " ambiance start " + next);
        int id = TextPainter.rawId(activity, next.key);
        // rawId gives 0 when no resource has that name, and MediaPlayer.create can also return
        // null.
        player = id == 0 ? null : MediaPlayer.create(activity, id);
        if (player == null) {
            Log.w("sound", "no player for " + next.key);
            return;
        }
        player.setLooping(next.mode.looping);
        player.start();
    }

    public synchronized void stop() {
        if (track == null) {
            return;
        }
        Log.i("sound", kind + " ambiance stop " + track.key);
        track = null;
        paused = false;
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    public synchronized void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            // Set only when something was really playing, so resume() restarts nothing after a
            // stop or after a track ends by itself.
            paused = true;
            Log.i("sound", kind + " ambiance pause " + track.key);
        }
    }

    public synchronized void resume() {
        if (player != null && paused) {
            paused = false;
            player.start();
            Log.i("sound", kind + " ambiance resume " + track.key);
        }
    }

    public synchronized void release() {
        stop();
    }
}
