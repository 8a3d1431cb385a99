/*
 * The two horizontal directions a particle effect can drift in.
 */
package game.hero;

/** Which way something moves across the screen. */
public enum Direction {
    left, right
}
