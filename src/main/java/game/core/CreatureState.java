/*
 * Only left and right exist; there is no vertical or standing value.
 */
package game.core;

/** The way a creature faces, and walks when it walks. */
public enum CreatureState {
    walkLeft, walkRight
}
