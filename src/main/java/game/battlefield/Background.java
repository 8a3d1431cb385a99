/*
 * Holds the battlefield's background bitmap and lets scripts paint extra pictures into it for
 * good.
 */
package game.battlefield;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.view.GameView;
import h.a.a.sprite.ImageProperties;
import h.a.a.sprite.Zone;

/**
 * The battlefield's mutable background bitmap, drawn by GameView at the camera position.
 */
public class Background {
    public final GameView gameView;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public Bitmap bitmap;

    public Background(GameView gameView) {
        this.gameView = gameView;
    }

    /**
     * Draws the first frame of a zone onto the background at a virtual position (script action
     * mergebackground [zone][x, y][mirror]); it then stays part of the background.
     */
    public void spawnMerge(int x, int y, Zone zone, boolean mirror) {
        // Loads the zone's first frame, mirrored when asked, with fresh image properties.
        Bitmap frame = gameView.getBattleImageMap().loadFrame(zone.name(), mirror, new ImageProperties());
        // Writes into the bitmap's own pixels, so a merge cannot be undone. bitmap must be set and
        // mutable, or the Canvas constructor throws. x and y are virtual units converted to screen
        // px.
        new Canvas(bitmap).drawBitmap(frame, gameView.toScreenX(x), gameView.toScreenY(y), paint);
    }
}
