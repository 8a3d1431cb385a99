/*
 * Two opaque colour constants, built with Color.rgb, shared by the screens for text and
 * backgrounds.
 */
package app.view.screen;

import android.graphics.Color;

public class Colors {
    /** Light text on the dark screens. */
    public static final int TEXT = Color.rgb(237, 234, 222);
    /** Behind the inventory and hints screens. */
    public static final int BACKGROUND = Color.rgb(24, 26, 20);
}
