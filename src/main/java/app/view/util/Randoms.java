/*
 * Draws random whole numbers in a closed range from one shared Random.
 */
package app.view.util;

import java.util.Random;

public class Randoms {
    private static final Random random = new Random();

    /** A whole number from min to max, both included. */
    public static int between(int min, int max) {
        // between(3, 5) calls nextInt(3), which gives 0 to 2, so the result is 3 to 5.
        return min + random.nextInt(max - min + 1);
    }
}
