/*
 * Stores the touch as whole play-area pixels, truncating each float before the offset is
 * subtracted. Nothing clamps the result, so a tap on a bar comes out negative or beyond the play
 * area.
 */
package app.view.screen;

/**
 * One tap, in play-area pixels (the letterbox offset taken off the display point).
 */
public class TouchInfo {
    public final int x;
    public final int y;

    public TouchInfo(float displayX, float displayY, ScreenRatios ratios) {
        x = (int) displayX - ratios.offsetX;
        y = (int) displayY - ratios.offsetY;
    }
}
