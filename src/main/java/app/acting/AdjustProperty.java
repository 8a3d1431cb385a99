/*
 * The property an adjust step changes; speed is the only one.
 */
package app.acting;

public enum AdjustProperty {
    speed
}
