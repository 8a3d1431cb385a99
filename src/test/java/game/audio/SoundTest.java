/*
 * Checks music, ambiance and sound effects under Robolectric by recording what a shadowed
 * SoundPool plays and which MediaPlayers are started. Pool stands in for SoundPool and logs each
 * play (resource name, left volume, wall-clock ms) and counts stops, in static fields the tests
 * read. start registers a create listener before the game starts so that every MediaPlayer is
 * captured, and playing lists the started ones. Tests tap from the splash through the intro to
 * battlefield 1, then run hero scripts and check the effect 300 ms later.
 */
package game.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import app.view.actor.Actor;
import app.view.audio.Effect;
import app.view.creature.Creature;
import velvora.studios.occupation.GameTestBase;

@Config(shadows = SoundTest.Pool.class)
public class SoundTest extends GameTestBase {
    /**
     * A copy-on-write list lets playing stream it while the create listener adds players.
     */
    private final List<MediaPlayer> players = new CopyOnWriteArrayList<>();

    /** Records every effect a SoundPool plays (its raw name, volume and real time) and each stop. */
    @Implements(SoundPool.class)
    public static class Pool extends ShadowSoundPool {
        /**
         * These are static so the tests can read them without a reference to the shadow instance;
         * each entry is name, left volume and time in ms.
         */
        static final List<Object[]> plays = Collections.synchronizedList(new ArrayList<>());
        static volatile int stops;
        /**
         * Maps the id returned by load to the resource entry name so that _play can log the name.
         */
        private final Map<Integer, String> names = new HashMap<>();

        @Implementation
        protected synchronized int load(Context context, int resId, int priority) {
            int id = super.load(context, resId, priority);
            names.put(id, context.getResources().getResourceEntryName(resId));
            return id;
        }

        @Implementation
        protected synchronized int _play(int id, float left, float right, int priority, int loop, float rate) {
            // Only the left volume is logged; time is nanoTime in ms, so it compares with the
            // test's before, after and closed stamps.
            plays.add(new Object[]{names.get(id), left, System.nanoTime() / 1_000_000});
            return super._play(id, left, right, priority, loop, rate);
        }

        @Implementation
        protected void stop(int stream) {
            // Only counts the call and does not forward it.
            stops++;
        }
    }

    @Override
    protected void start() {
        // The listener must be set before super.start creates the first players, or the scene
        // ambiance player would not be captured.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        super.start();
    }

    /** The raw sounds whose players play, sorted and joined. */
    private String playing() {
        // Sorting makes the result independent of creation order, for example
        // "music_chapter1,sherman_walk".
        return players.stream().filter(p -> shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED)
                .map(p -> activity.getResources().getResourceEntryName(shadowOf(p).getSourceResId()))
                .sorted().collect(Collectors.joining(","));
    }

    private void enterBattlefield1(Runnable onSceneMap) {
        // tapUntil repeats the tap until the condition holds; onSceneMap runs on the map before
        // battlefield 1 is entered.
        tapUntil(640, 520, () -> view.introView != null && view.introView.visible);
        tapUntil(640, 620, () -> (view.introView == null || !view.introView.visible) && view.getSceneView() != null);
        onSceneMap.run();
        tapUntil(510, 293, view::isBattlefieldActive);
    }

    private void act(String script) {
        Creature hero = view.getBattlefieldView().player;
        hero.runScript(hero.scriptRunner, script);
        pass(300);
    }

    @Test
    public void musicAndAmbiancesFollowTheBattlefieldAndTheActivity() {
        pass(300);
        assertEquals("ambiance_scene", playing());
        controller.pause();
        assertEquals("", playing());
        controller.resume();
        assertEquals("ambiance_scene", playing());

        // entering stops every sound (an effect too) and starts the battlefield's music
        enterBattlefield1(() -> {
            view.playEffect(Effect.general_drums1);
            // Resetting the count here means the stops checked later come from entering the
            // battlefield.
            Pool.stops = 0;
        });
        pass(500);
        assertEquals("music_chapter1", playing());
        assertTrue(Pool.stops > 0);
        int effects = Pool.plays.size();
        act("sound [general_horn1]");
        // The entry at index effects is the first play after the script; it plays at volume 1.0.
        Object[] horn = Pool.plays.get(effects);
        assertEquals("general_horn1 1.0", horn[0] + " " + horn[1]);

        // a creature's own ambiance, from its script
        act("ambiance [start][sherman_walk][loop]");
        // Starting the same ambiance twice still leaves one sherman_walk player playing, as the
        // joined list shows.
        act("ambiance [start][sherman_walk][loop]");
        assertEquals("music_chapter1,sherman_walk", playing());
        controller.pause();
        assertEquals("", playing());
        controller.resume();
        assertEquals("music_chapter1,sherman_walk", playing());
        act("ambiance [stop]");
        assertEquals("music_chapter1", playing());
        // stop keeps the hero's ambiance player registered, while purge removes it.
        assertTrue(activity.getAmbiancePlayers().containsKey(Actor.hero));
        act("ambiance [start][sherman_walk][once]");
        act("ambiance [purge]");
        assertEquals("music_chapter1", playing());
        assertFalse(activity.getAmbiancePlayers().containsKey(Actor.hero));

        // leaving: the music stops with the battlefield, the scene's ambiance plays again
        act("ambiance [start][sherman_walk][loop]");
        act("load scene");
        // Waits up to 20 s for the battlefield view to go away.
        for (int i = 0; i < 100 && view.getBattlefieldView() != null; i++) {
            pass(200);
        }
        pass(300);
        assertEquals("ambiance_scene", playing());

        controller.pause().stop().destroy();
        // After pause, stop and destroy, every captured player must have reached END.
        assertTrue(players.stream().allMatch(p -> shadowOf(p).getState() == ShadowMediaPlayer.State.END));
    }

    /**
     * Each row holds a name, a base delay in ms, a range in ms and the expected volume; for
     * random_gunfire1, each gap must be between 6195 and 11000 ms (6200 - 5 to 6200 + 3300 +
     * 1500).
     */
    private static final Object[][] RANDOM = {{"random_gunfire1", 6200, 3300, .59f}, {"random_gunfire2", 7000, 3000, .58f},
            {"random_gunfire3", 5000, 5000, .53f}, {"random_gunfire4", 6000, 6000, .53f},
            {"random_gunfire5", 6200, 5000, .55f}, {"random_gunfire6", 7000, 5000, .53f},
            {"random_explosion1", 6000, 5000, .59f}};

    /** Times (ms) at which the random sound played since the given time; checks its volume. */
    private static List<Long> plays(Object[] sound, long since) {
        List<Long> times = new ArrayList<>();
        // Iterates over a snapshot, since plays keeps growing from the sound code while this runs.
        for (Object[] play : new ArrayList<>(Pool.plays)) {
            if (play[0].equals(sound[0]) && (long) play[2] >= since) {
                assertEquals((float) sound[3], (float) play[1], 1e-4);
                times.add((long) play[2]);
            }
        }
        return times;
    }

    @Test
    public void battlefield24PlaysRandomBattleSoundsWithinTheirRangesUntilItCloses() {
        enterBattlefield1(() -> { });
        act("ambiance [start][sherman_walk][loop]");
        // The first play is measured from before for its lower bound and from after for its upper
        // bound, so the check holds wherever in the load the timing starts.
        long before = System.nanoTime() / 1_000_000;
        act("load battlefield [24], idle");
        long after = System.nanoTime() / 1_000_000;
        for (int i = 0; i < 50 && !view.isBattlefieldActive(); i++) {
            pass(200);
        }
        assertEquals(24, view.getBattlefieldView().stage);
        assertEquals("music_chapter2", playing());
        // 13 s covers every row's longest first delay of base plus range (at most 12000 ms).
        pass(13000);
        for (Object[] sound : RANDOM) {
            List<Long> times = plays(sound, before);
            assertFalse(sound[0] + " never played", times.isEmpty());
            int base = (int) sound[1], range = (int) sound[2];
            assertTrue(sound[0] + " came early", times.get(0) - before >= base);
            assertTrue(sound[0] + " came late", times.get(0) - after <= base + range + 1500);
            for (int i = 1; i < times.size(); i++) {
                long gap = times.get(i) - times.get(i - 1);
                assertTrue(sound[0] + " gap " + gap, gap >= base - 5 && gap <= base + range + 1500);
            }
        }
        act("load scene");
        for (int i = 0; i < 100 && view.getBattlefieldView() != null; i++) {
            pass(200);
        }
        long closed = System.nanoTime() / 1_000_000;
        // 12500 ms is longer than any row's base plus range, so each sound would have played again
        // had its timer survived the close.
        pass(12500);
        for (Object[] sound : RANDOM) {
            assertEquals(sound[0] + " after close", 0, plays(sound, closed).size());
        }
    }
}
