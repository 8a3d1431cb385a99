/*
 * Lists the kinds of ground surface, including none.
 */
package game.battlefield;

public enum SurfaceType {
    none, sand, stone, wood;
}
