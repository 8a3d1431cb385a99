/*
 * The keywords for balloon_placement, stored as Action.balloonPlacement.
 */
package app.acting;

/** normal: the half of the screen opposite the speaker; left and right: always that half. */
public enum BalloonPlacement {
    normal, left, right
}
