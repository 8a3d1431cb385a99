/*
 * Loads one bitmap by resource name and stores a target size scaled per axis, width by scaleX and
 * height by scaleY. For example, 100 x 50 with ratios 2 and 1.5 gives 200 x 75. The bitmap itself
 * is not resized here.
 */
package h.a.a.sprite;

import android.graphics.Bitmap;
import android.graphics.Paint;

import app.view.GameView;
import game.engine.core.util.BitmapUtils;

public class ScaledSprite {
    public final Bitmap bitmap;
    public final int height;
    public final Paint paint;
    public final int width;
    /**
     * Where it is drawn on screen.
     */
    public int x;
    public int y;

    public ScaledSprite(String resourceName, int width, int height, GameView gameView) {
        this.width = (int) (width * gameView.getScreenRatios().scaleX);
        this.height = (int) (height * gameView.getScreenRatios().scaleY);
        this.bitmap = BitmapUtils.loadBitmap(resourceName, gameView);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }
}
