/*
 * Lets the game's render loop draw real frames under Robolectric. Each shadowed SurfaceView hands
 * out its own Holder. The holder's lockCanvas returns a Canvas over a 1280 x 720 bitmap, and its
 * unlockCanvasAndPost copies that bitmap into a second one and counts the post. The static current
 * points at the holder that locked last, so lastFrame, called from the test thread, copies what
 * that holder posted last.
 */
package velvora.studios.occupation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Robolectric's SurfaceView holder hands out no canvas: this shadow's holder locks a Canvas over a
 * Bitmap and keeps a copy of the last posted frame.
 */
@Implements(SurfaceView.class)
public class CanvasSurface extends ShadowSurfaceView {
    public static final int WIDTH = 1280, HEIGHT = 720;
    /**
     * Read by tests on their own thread while the render thread increments it; tests only compare
     * one reading with a later one.
     */
    public static volatile int frames;
    /**
     * Shared by all shadow instances and replaced on every lock; null until some holder has locked
     * once.
     */
    private static Holder current;
    private final Holder holder = new Holder();

    /** A copy of the last posted frame, or null before the first. */
    public static Bitmap lastFrame() {
        Holder holder = current;
        if (holder == null) {
            return null;
        }
        synchronized (holder) {
            // A copy is returned so the caller keeps a bitmap that the next post does not
            // overwrite.
            return holder.posted == null ? null : holder.posted.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    static class Holder extends FakeSurfaceHolder {
        private final Surface surface = new Surface() {
            @Override
            public boolean isValid() {
                return true;
            }
        };
        private Bitmap bitmap, posted;

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            return lockCanvas(null);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            // Both bitmaps are made on the first lock and then reused. The dirty rect is ignored,
            // so each frame draws over the whole bitmap as the last frame left it.
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
                posted = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            }
            current = this;
            return new Canvas(bitmap);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            synchronized (this) {
                // Written under the same lock that lastFrame copies under, so a test never copies
                // a half-written frame.
                new Canvas(posted).drawBitmap(bitmap, 0, 0, null);
            }
            frames++;
        }

        @Override
        public Rect getSurfaceFrame() {
            return new Rect(0, 0, WIDTH, HEIGHT);
        }
    }
}
