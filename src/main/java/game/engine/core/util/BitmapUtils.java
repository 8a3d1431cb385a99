/*
 * Static helpers that turn drawable resources into bitmaps. decodeResource looks a drawable up by
 * name in a fixed package and decodes it. loadBitmap runs the same lookup with density scaling
 * off. splitFrames and mirror then cut or flip an already decoded bitmap.
 */
package game.engine.core.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import app.view.GameView;

/**
 * Decoding, splitting and mirroring of the drawables in res/drawable-nodpi, looked up by name.
 */
public class BitmapUtils {
    /**
     * The package getIdentifier searches, so resources are found under this name whatever package
     * the code runs in.
     */
    public static final String PACKAGE = "velvora.studios.occupation";
    public static final BitmapFactory.Options defaultOptions = new BitmapFactory.Options();

    static {
        // With inScaled off, the decoded bitmap keeps the file's pixel size instead of being
        // scaled for screen density.
        defaultOptions.inScaled = false;
    }

    /** Null when no drawable has that name or it cannot be decoded. */
    public static Bitmap decodeResource(String name, Resources resources, BitmapFactory.Options options) {
        int id = resources.getIdentifier(name, "drawable", PACKAGE);
        // getIdentifier returns 0 when no drawable has the name.
        if (id == 0)
            return null;
        return BitmapFactory.decodeResource(resources, id, options);
    }

    public static Bitmap loadBitmap(String name, GameView gameView) {
        return decodeResource(name, gameView.getResources(), defaultOptions);
    }

    /** Cuts `columns` frames of equal width, each frameHeight tall, from (x, y) to the right. */
    public static Bitmap[] splitFrames(Bitmap bitmap, int x, int y, int frameHeight, int columns) {
        // Integer division drops leftover pixels: a 400 px wide sheet with x 40 and 3 columns
        // gives 120 px frames at 40, 160 and 280; columns must be positive.
        int frameWidth = (bitmap.getWidth() - x) / columns;
        Bitmap[] frames = new Bitmap[columns];
        for (int i = 0; i < columns; i++)
            frames[i] = Bitmap.createBitmap(bitmap, x + i * frameWidth, y, frameWidth, frameHeight);
        return frames;
    }

    /** A left-right mirrored copy. */
    public static Bitmap mirror(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // A scale of -1 on x flips the picture horizontally; the last argument turns on filtering
        // while the matrix is applied.
        matrix.preScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
