/*
 * The movement mode a movement step sets: idle or walk.
 */
package app.acting;

public enum MovementType {
    idle, walk
}
