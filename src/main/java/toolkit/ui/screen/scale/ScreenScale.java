/*
 * Scales a virtual x length to screen pixels by the ratios' scaleX.
 */
package toolkit.ui.screen.scale;

import app.view.GameView;

public class ScreenScale {
    /** A virtual width in pixels. */
    public static float xs(int value, GameView gameView) {
        return value * gameView.getScreenRatios().scaleX;
    }
}
