/*
 * Pairs each effect with its sound pool id at the same index and plays a randomly chosen one
 * through the loader that loaded them.
 */
package game.sound;

import app.view.audio.Effect;

import java.util.Arrays;
import java.util.Random;

/**
 * Sounds loaded together by a TextPainter; each play picks one of them.
 */
public class SoundGroup {
    private static final Random RANDOM = new Random();
    public final TextPainter painter;
    public final Effect[] effects;
    private final int[] soundIds;

    /**
     * Made by TextPainter.load; effects and soundIds must be the same length and in the same
     * order.
     */
    SoundGroup(TextPainter painter, Effect[] effects, int[] soundIds) {
        this.painter = painter;
        this.effects = effects;
        this.soundIds = soundIds;
    }

    public void play(float volume) {
        // An empty group plays nothing, because nextInt needs a positive bound.
        if (effects.length > 0) {
            int i = RANDOM.nextInt(effects.length);
            painter.play(effects[i], soundIds[i], volume);
        }
    }

    @Override
    public String toString() {
        return Arrays.toString(effects);
    }
}
