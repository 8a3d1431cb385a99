/*
 * Holds the size, frame list and animation of one drawn image. BitmapCache fills the size through
 * setWidth and setHeight and the zone through setImageType, which parses the zone's act text into
 * frames. comparatorHeight follows the height unless it is set separately.
 */
package h.a.a.sprite;

import android.graphics.Bitmap;

import app.view.GameView;

import java.util.Arrays;

public class ImageProperties {
    public int width;
    public int height;
    public int halfWidth;
    public int halfHeight;
    public int quarterWidth;
    public int comparatorHeight;
    public int[] frames = null;
    public double scale = 1.0d;
    public Animation animation = null;
    /**
     * Stays 1 until a zone is set; parseFrames then sets it to the number of act tokens, or 0 when
     * the zone has no act text.
     */
    public int frameCount = 1;
    public int columns;
    public Zone imageType = null;
    public FrameCallback frameCallback = null;
    public int currentRow;
    /**
     * Pixel format the frames are decoded in; null leaves it to the decoder. Set for frames that
     * are drawn onto other bitmaps (creature merge).
     */
    public Bitmap.Config config = null;

    public ImageProperties() {
        this.comparatorHeight = 0;
    }

    public void setAnimation(Animation animation) {
        Animation previous = this.animation;
        // A listener stays on the old animation only when the new one has the same zone. Otherwise
        // it is detached, so that animation's end no longer stops the sprite.
        if (previous != null && ((animation == null || previous.imageType != animation.imageType) && previous.listener != null)) {
            previous.listener = null;
        }
        this.animation = animation;
    }

    public void setComparatorHeight(int height, GameView gameView) {
        // Example: 20 with scaleY 1.5 gives 30.
        this.comparatorHeight = (int) (height * gameView.getScreenRatios().scaleY);
    }

    /**
     * Setting the same zone again does nothing, so columns, currentRow and frames are rebuilt only
     * on a change.
     */
    public void setImageType(Zone zone) {
        if (this.imageType != zone) {
            synchronized (this) {
                this.imageType = zone;
                this.columns = zone.getColumns();
                this.currentRow = 1;
                parseFrames(zone);
            }
        }
    }

    public final void parseFrames(Zone zone) {
        if (d.b.b.c.a.isNotEmpty(zone.getAct())) {
            String[] split = zone.getAct().trim().split(" ", -1);
            this.frames = new int[split.length];
            int i = 0;
            for (String str : split) {
                // Stored as written, 1-based, unlike Animation.frameCode, which subtracts 1.
                this.frames[i] = Integer.parseInt(str);
                i++;
            }
            this.frameCount = this.frames.length;
            return;
        }
        this.frames = null;
        this.frameCount = 0;
    }

    public void setHeight(int i) {
        // The comparator height follows the real height while it is unset or equal to it. With
        // height 40, setHeight(60) gives 60, but a comparator of 30 from setComparatorHeight stays
        // 30.
        if (this.comparatorHeight == 0) {
            this.comparatorHeight = i;
        }
        if (this.comparatorHeight == this.height) {
            this.comparatorHeight = i;
        }
        this.height = i;
        this.halfHeight = i / 2;
    }

    public void setWidth(int i) {
        this.width = i;
        // Integer division: width 101 gives 50, and the quarter gives 25.
        this.halfWidth = i / 2;
        this.quarterWidth = i / 4;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImageProperties{animatedImageType=");
        sb.append(this.imageType);
        sb.append("animation=");
        sb.append(this.animation);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", movingObjectComperatorHeight=");
        sb.append(this.comparatorHeight);
        sb.append(", frames=");
        sb.append(Arrays.toString(this.frames));
        sb.append('}');
        return sb.toString();
    }
}
