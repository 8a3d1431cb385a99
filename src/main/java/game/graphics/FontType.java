/*
 * The fonts an announcement or other text can be drawn in.
 */
package game.graphics;

public enum FontType {
    defaultFont, introTextFont
}
