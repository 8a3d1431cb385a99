/*
 * Its names are matched as script keywords; xPosition compares a token with real.name().
 */
package app.acting;

/** How an xy or x position is read: virtual (xy), raw pixels (real), camera-relative (copy) or relative (add, sub). */
public enum ActPosType {
    xy, real, copy, add, sub
}
