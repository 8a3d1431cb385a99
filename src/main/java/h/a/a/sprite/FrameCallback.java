/*
 * BitmapCache calls this hook with freshly split frames instead of scaling them itself.
 */
package h.a.a.sprite;

import android.graphics.Bitmap;

public interface FrameCallback {
    void onFramesLoaded(Bitmap[] bitmapLi);
}
