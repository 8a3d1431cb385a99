/*
 * Static helpers the game calls from many places: string lookup by resource name in the app
 * package, argument and state checks that throw the matching standard exception, and conversions
 * from virtual sizes to pixels through the game view's screen ratios.
 */
package common;

import android.content.res.Resources;

import app.view.GameView;
import h.a.a.sprite.Zone;

/**
 * The game's static helpers: strings by key, argument checks and small conversions.
 */
public class Utils {
    public static final String PACKAGE = "velvora.studios.occupation";

    /** The string resource named key; a key with no string is returned as it is. */
    public static String translate(String key, Resources resources) {
        // getIdentifier gives 0 for an unknown name, and that 0 is what selects the fallback.
        int id = resources.getIdentifier(key, "string", PACKAGE);
        return id == 0 ? key : resources.getString(id);
    }

    public static String translate(String key, GameView gameView) {
        return translate(key, gameView.getResources());
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean isInteger(String text) {
        try {
            // Null text throws NullPointerException and out-of-range text such as "99999999999"
            // throws NumberFormatException. Both are RuntimeExceptions, so both give false.
            // Surrounding spaces are allowed, so "  12 " gives true.
            Integer.parseInt(text.trim());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns the value so the check can sit inside an assignment.
     */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** A text size in virtual units, in pixels of the play area. */
    public static float scaleTextSize(int size, GameView gameView) {
        // Uses the vertical scale, so text follows the screen height, not its width.
        return size * gameView.getScreenRatios().scaleY;
    }

    /** The zone holding a creature's named animation, "<name>_<animation>". */
    public static Zone findAnimateAction(String name, String animateName) {
        // For example, "hero" and "idle" ask for the zone named hero_idle.
        return Zone.valueOf(name + "_" + animateName);
    }
}
