/*
 * A single query, implemented elsewhere, telling whether battlefield play has started.
 */
package app.view;

public interface GameStateListener {
    /** Whether a battlefield is up and running. */
    boolean isGameReady();
}
