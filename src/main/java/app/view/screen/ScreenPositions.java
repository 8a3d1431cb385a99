/*
 * Derives every shared size from the play-area scale once, truncating each product to whole
 * pixels. All sizes use scaleY except iconMargin, which uses scaleX; under the fixed 16:9 shape
 * the two differ only by rounding.
 */
package app.view.screen;

import android.graphics.Rect;

/**
 * Sizes and places shared by the screens, in pixels of the play area (virtual units scaled).
 */
public class ScreenPositions {
    public final int width;
    public final int textSize;
    public final int titleTextSize;
    public final int hintTextSize;
    public final int hintSmallTextSize;
    public final int tooltipOffset;
    /** The inventory bar along the bottom, 100 virtual units tall. */
    public final Rect inventoryBarArea;
    public final int spacingSmall;
    public final int spacingMedium;
    public final int spacingLarge;
    public final int boxPadding;
    public final int iconSize;
    public final int iconMargin;
    public final int gap;
    public final int titleY;
    public final int subtitleY;
    public final int margin;
    public final int offset;

    public ScreenPositions(ScreenRatios ratios) {
        float sx = ratios.scaleX;
        float sy = ratios.scaleY;
        width = ratios.width;
        // Example: on a 1920 x 1080 play area scaleY is 1.5, so textSize is 45 and titleTextSize
        // 96. At scaleY 0.625, textSize truncates from 18.75 to 18.
        textSize = (int) (30 * sy);
        titleTextSize = (int) (64 * sy);
        hintTextSize = (int) (34 * sy);
        hintSmallTextSize = (int) (28 * sy);
        tooltipOffset = (int) (10 * sy);
        // In play-area coordinates, not display ones: with height 1080 and scaleY 1.5, the bar
        // spans y 930 to 1080 across the full width.
        inventoryBarArea = new Rect(0, ratios.height - (int) (100 * sy), ratios.width, ratios.height);
        spacingSmall = (int) (10 * sy);
        spacingMedium = (int) (30 * sy);
        spacingLarge = (int) (50 * sy);
        boxPadding = (int) (15 * sy);
        iconSize = (int) (100 * sy);
        iconMargin = (int) (20 * sx);
        gap = (int) (20 * sy);
        titleY = (int) (300 * sy);
        subtitleY = (int) (390 * sy);
        margin = (int) (20 * sy);
        offset = (int) (20 * sy);
    }
}
