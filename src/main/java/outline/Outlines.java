/*
 * Keeps randomly repeating battle sounds on one shared daemon timer, with every scheduled sound
 * recorded in a static list that all methods lock. playRandomly adds a sound and schedules its
 * first turn. Each turn, run checks that the sound is still listed and still belongs to the
 * battlefield on screen, plays it or skips it, then schedules itself again. stop and stopAll
 * cancel the pending turn and drop the sound from the list, which also ends a turn that is already
 * waiting for the lock.
 */
package outline;

import android.util.Log;

import app.view.GameView;
import game.battlefield.BattlefieldController;
import game.sound.SoundGroup;
import game.sound.TextPainter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Random battle sounds. A group plays again and again, each time after its base delay plus a random
 * part of its range (ms), for as long as the battlefield whose loader loaded it is on screen; while
 * the game is paused it skips its turns.
 */
public final class Outlines {
    /**
     * One daemon thread runs every turn in sequence and never keeps the process alive by itself.
     */
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "random-sounds");
        thread.setDaemon(true);
        return thread;
    });
    private static final Random RANDOM = new Random();
    private static final List<RandomSound> running = new ArrayList<>();

    private Outlines() {
    }

    /**
     * range must be 0 or more, since next() passes range + 1 to nextInt. base 2000 with range 1000
     * gives delays from 2000 to 3000 ms inclusive, each time drawn afresh. volume is narrowed to
     * float.
     */
    public static void playRandomly(SoundGroup group, int base, int range, double volume) {
        RandomSound sound = new RandomSound(group, base, range, (float) volume);
        synchronized (running) {
            // The sound is listed before its first turn is scheduled, so run finds it in running
            // and does not return early.
            running.add(sound);
            Log.i("sound", "random start " + group + " every " + base + "-" + (base + range) + " ms");
            sound.next();
        }
    }

    /**
     * Stops every random sound except those of the groups the given loader loaded (none if null).
     */
    public static void stopAll(TextPainter keep) {
        synchronized (running) {
            // Iterating over a copy, because stop() removes entries from running during the loop.
            for (RandomSound sound : new ArrayList<>(running)) {
                // With keep null every sound stops; otherwise only the groups whose painter is
                // that loader stay.
                if (keep == null || sound.group.painter != keep) {
                    sound.stop();
                }
            }
        }
    }

    /**
     * Stops the random sounds of the groups this loader loaded.
     */
    public static void stop(TextPainter painter) {
        synchronized (running) {
            for (RandomSound sound : new ArrayList<>(running)) {
                if (sound.group.painter == painter) {
                    sound.stop();
                }
            }
        }
    }

    private static final class RandomSound implements Runnable {
        final SoundGroup group;
        final int base, range;
        final float volume;
        ScheduledFuture<?> future;

        RandomSound(SoundGroup group, int base, int range, float volume) {
            this.group = group;
            this.base = base;
            this.range = range;
            this.volume = volume;
        }

        /**
         * A sound is live only while the view's battlefield exists, uses this group's loader as
         * its textPainter, and is not marked for destruction.
         */
        boolean isLive() {
            GameView view = group.painter.view;
            BattlefieldController battlefield = view.getBattlefieldView();
            return battlefield != null && battlefield.textPainter == group.painter && !view.shouldDestroyBattlefieldView;
        }

        void next() {
            // nextInt(range + 1) adds 0 to range ms, both ends included, to base.
            future = TIMER.schedule(this, base + RANDOM.nextInt(range + 1), TimeUnit.MILLISECONDS);
        }

        void stop() {
            // cancel(false) does not interrupt a turn that is already running. Every caller holds
            // the running lock, so a turn waiting on that lock sees the removal and returns.
            future.cancel(false);
            running.remove(this);
            Log.i("sound", "random stop " + group);
        }

        @Override
        public void run() {
            synchronized (running) {
                // A sound stopped while this turn waited for the lock must neither play nor
                // reschedule.
                if (!running.contains(this)) {
                    return;
                }
                if (!isLive()) {
                    stop();
                    return;
                }
                // When view.running is false nothing is played this turn, but next() still runs,
                // so the sound resumes once running is true again.
                if (group.painter.view.running) {
                    group.play(volume);
                }
                next();
            }
        }
    }
}
