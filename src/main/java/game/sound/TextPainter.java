/*
 * Caches one SoundPool id per Effect, loaded from the raw resource named after the effect, and
 * plays them. It remembers up to eight stream ids so that stopAll can stop them. The pool is built
 * on the first load or play and freed by release, which also empties the id cache, so later loads
 * start from new ids. The methods lock on the instance, and SoundGroup calls back into the
 * package-private play with ids it got from load.
 */
package game.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.Log;

import app.view.GameView;
import app.view.audio.Effect;
import outline.Outlines;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The sound loader: loads effects into a SoundPool (made on first use) and plays them.
 */
public class TextPainter {
    public final GameView view;
    private SoundPool pool;
    /**
     * These ids are valid only for the pool that loaded them, which is why release clears the map.
     */
    private final Map<Effect, Integer> soundIds = new EnumMap<>(Effect.class);
    private final List<Integer> streams = new ArrayList<>();

    public TextPainter(GameView view) {
        this.view = view;
    }

    /**
     * The id of the raw resource with this name, 0 if there is none.
     */
    public static int rawId(Context context, String key) {
        // getIdentifier returns 0 when there is no match, and MusicPlayer.canStart relies on that.
        return context.getResources().getIdentifier(key, "raw", context.getPackageName());
    }

    public synchronized SoundGroup load(Effect... effects) {
        int[] ids = new int[effects.length];
        for (int i = 0; i < effects.length; i++) {
            ids[i] = soundId(effects[i]);
        }
        return new SoundGroup(this, effects, ids);
    }

    private int soundId(Effect effect) {
        if (pool == null) {
            // Up to eight sounds can play at once, tagged as game sonification audio.
            pool = new SoundPool.Builder().setMaxStreams(8).setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()).build();
        }
        Integer id = soundIds.get(effect);
        if (id == null) {
            // SoundPool loads in the background, so a play right after a first load can fail and
            // return stream 0.
            id = pool.load(view.getContext(), rawId(view.getContext(), effect.name()), 1);
            soundIds.put(effect, id);
        }
        return id;
    }

    public synchronized void play(Effect effect, float volume) {
        // Goes through soundId, so this call can create the pool and load the effect.
        play(effect, soundId(effect), volume);
    }

    synchronized void play(Effect effect, int soundId, float volume) {
        // A group loaded before release can still call in; with no pool it plays nothing.
        if (pool == null) {
            return;
        }
        Log.i("sound", "effect start " + effect + " volume " + volume);
        // Same volume on both channels, priority 1, no loop, normal rate.
        int stream = pool.play(soundId, volume, volume, 1, 0, 1f);
        // SoundPool returns 0 when a play fails, and such a stream is not recorded.
        if (stream != 0) {
            // the pool keeps 8 streams; older ids are dropped with them
            if (streams.size() >= 8) {
                // When the list is full the oldest id is dropped: the ninth stream pushes out the
                // first.
                streams.remove(0);
            }
            streams.add(stream);
        }
    }

    public synchronized void stopAll() {
        if (pool != null && !streams.isEmpty()) {
            Log.i("sound", "effects stop " + streams.size());
            for (int stream : streams) {
                pool.stop(stream);
            }
        }
        // Cleared even without a pool, so stale ids never carry over.
        streams.clear();
    }

    /**
     * Ends the random sounds this loader's groups play and frees the pool; a later load makes a new one.
     */
    public void release() {
        // This runs before the lock is taken, so the groups' random sounds end before the pool
        // goes.
        Outlines.stop(this);
        synchronized (this) {
            stopAll();
            if (pool != null) {
                pool.release();
                pool = null;
            }
            // The next load builds new ids against a new pool.
            soundIds.clear();
        }
    }
}
