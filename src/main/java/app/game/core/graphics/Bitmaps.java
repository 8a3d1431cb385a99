/*
 * Loads a drawable through loadBitmap and returns a new bitmap resized with filtering on, the last
 * createScaledBitmap argument.
 */
package app.game.core.graphics;

import android.graphics.Bitmap;

import app.view.GameView;
import game.engine.core.util.BitmapUtils;

/** The loader's name for BitmapUtils, with load for pictures drawn at screen scale. */
public class Bitmaps extends BitmapUtils {

    /** The drawable scaled by the screen's scaleY on both sides, as BitmapCache scales frames. */
    public static Bitmap load(String name, GameView view) {
        Bitmap bitmap = loadBitmap(name, view);
        float scale = view.getScreenRatios().scaleY;
        // Both sides use scaleY, so the aspect ratio holds: 200x100 at 1.5 becomes 300x150. A side
        // that truncates to 0 at a tiny scale is lifted to 1, because createScaledBitmap rejects
        // sizes of 0.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
    }
}
