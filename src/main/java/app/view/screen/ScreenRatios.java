/*
 * Computes one uniform scale that fits the virtual area inside the display. From it come the
 * play-area size, the centring offsets and the per-axis scales, and finally the derived
 * ScreenPositions.
 */
package app.view.screen;

import android.content.res.Resources;
import android.graphics.Point;

/**
 * Maps the virtual 1280 x 720 play area onto the display. The play area keeps its 16:9 shape and
 * is centred; offsetX and offsetY are the black bars left and above it.
 */
public class ScreenRatios {
    public static final int VIRTUAL_WIDTH = 1280;
    public static final int VIRTUAL_HEIGHT = 720;
    public final int displayWidth;
    public final int displayHeight;
    /** Play area size in pixels. */
    public final int width;
    public final int height;
    public final int offsetX;
    public final int offsetY;
    public final float scaleX;
    public final float scaleY;
    public final ScreenPositions positions;

    /** A size the display did not report is taken from the resources' display metrics. */
    public ScreenRatios(Point screenSize, Resources resources) {
        boolean known = screenSize.x > 0 && screenSize.y > 0;
        displayWidth = known ? screenSize.x : resources.getDisplayMetrics().widthPixels;
        displayHeight = known ? screenSize.y : resources.getDisplayMetrics().heightPixels;
        // Example: a 2340 x 1080 display gives min(1.828, 1.5) = 1.5. That yields a 1920 x 1080
        // play area, offsetX (2340 - 1920) / 2 = 210 and offsetY 0.
        float scale = Math.min(displayWidth / (float) VIRTUAL_WIDTH, displayHeight / (float) VIRTUAL_HEIGHT);
        width = Math.round(VIRTUAL_WIDTH * scale);
        height = Math.round(VIRTUAL_HEIGHT * scale);
        offsetX = (displayWidth - width) / 2;
        offsetY = (displayHeight - height) / 2;
        scaleX = width / (float) VIRTUAL_WIDTH;
        scaleY = height / (float) VIRTUAL_HEIGHT;
        // Must stay last: ScreenPositions reads width, height and both scales from this object,
        // and they would still be zero if it ran earlier.
        positions = new ScreenPositions(this);
    }
}
