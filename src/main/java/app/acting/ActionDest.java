/*
 * Shares xy, real, add and sub with ActPosType and adds x, foe, left and right.
 */
package app.acting;

/** Where a dest action sends the creature. */
public enum ActionDest {
    xy, x, real, foe, add, sub, left, right
}
