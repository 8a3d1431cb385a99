/*
 * Decodes zone sprite sheets into frame arrays and memoizes them in a map keyed by a name that
 * encodes side and scale. loadFrames sets the zone on the caller's ImageProperties and returns a
 * cached array when one is present. Otherwise it decodes, splits, optionally mirrors and scales
 * the frames, records the first frame's size and caches the result. The other loaders only build
 * the key and the mirror flag, and evictFrames drops a zone's keys unless retain was called for
 * it.
 */
package h.a.a.sprite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import game.engine.core.screen.base.ScreenView;
import game.engine.core.util.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BitmapCache {

    public final BitmapFactory.Options decodeOptions;

    public final ScreenView resources;

    public final Map<String, Bitmap[]> cache;

    /**
     * Names of zones whose frames evictFrames leaves in place.
     */
    public final Set<String> retained = new HashSet<>();

    public BitmapCache(ScreenView gameResources) {
        this.resources = gameResources;
        this.cache = new HashMap<>();
        this.decodeOptions = new BitmapFactory.Options();
        // With inScaled false the decoded size equals the resource's pixel size, so screen scaling
        // happens only in the code below.
        this.decodeOptions.inJustDecodeBounds = false;
        this.decodeOptions.inScaled = false;
    }

    public Bitmap[] loadFrames(String key, String frameName, boolean mirror, ImageProperties imageProperties) {
        try {
            // A key that names no Zone is only logged here; on a cache miss the later Zone.valueOf
            // throws the same exception.
            imageProperties.setImageType(Zone.valueOf(key));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        String trimmedKey;
        // Example: loadLeftFrames with scale 1.0 builds "x_l_1.0", which is stored as "x_l"; with
        // scale 0.5 the key stays "x_l_0.5".
        if (frameName.endsWith("_1.0")) {
            trimmedKey = frameName.substring(0, frameName.length() - 4);
        } else {
            trimmedKey = frameName;
        }
        if (this.cache.containsKey(trimmedKey)) {
            Bitmap[] bitmaps = this.cache.get(trimmedKey);
            StringBuilder sb = new StringBuilder();
            sb.append("Bitmap exists but is null for ");
            sb.append(trimmedKey);
            d.b.b.c.a.checkNotNull(bitmaps, sb.toString());
            imageProperties.setWidth(bitmaps[0].getWidth());
            imageProperties.setHeight(bitmaps[0].getHeight());
            return bitmaps;
        }
        // The caller's pixel format, or the decoder's own choice when none is set.
        this.decodeOptions.inPreferredConfig = imageProperties.config;
        Bitmap baseBitmap = BitmapUtils.decodeResource(
                Zone.valueOf(key).getResourceKey(),
                this.resources.getResources(),
                this.decodeOptions);

        Bitmap[] frameList;
        try {
            // Calling getWidth makes a null decode result fail inside the try, so the zone name is
            // logged before the exception is rethrown.
            baseBitmap.getWidth();
            frameList = BitmapUtils.splitFrames(baseBitmap, 0, 0, baseBitmap.getHeight(), imageProperties.columns);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("getBitmap: ");
            sb.append(imageProperties.imageType.name());
            Log.w("ERROR", sb.toString());
            throw e;
        }
        if (mirror) {
            for (int i = 0; i < frameList.length; i++) {
                frameList[i] = BitmapUtils.mirror(frameList[i]);
            }
        }

        // A frame callback replaces the built-in scaling. It receives the mirrored but unscaled
        // frames, and whatever the array then holds is measured and cached.
        if (imageProperties.frameCallback != null) {
            imageProperties.frameCallback.onFramesLoaded(frameList);
        } else if (imageProperties.scale != 1.0d) {
            int i = 0;
            for (Bitmap bitmap : frameList) {
                // Both sides use scaleY to keep the aspect ratio. For example, scale 0.5, width
                // 200 and scaleY 1.5 give 150. Clamped to at least 1 pixel, as below.
                frameList[i] = Bitmap.createScaledBitmap(
                        bitmap,
                        Math.max(1, (int) ((float) imageProperties.scale * bitmap.getWidth() * this.resources.getScreenRatios().scaleY)),
                        Math.max(1, (int) ((float) imageProperties.scale * bitmap.getHeight() * this.resources.getScreenRatios().scaleY)),
                        true);
                i++;
            }
        } else {
            // Scale 1.0 still applies the screen's scaleY to both sides, e.g. 200 x 100 with
            // scaleY 1.5 becomes 300 x 150.
            int i = 0;
            for (Bitmap bitmap : frameList) {
                frameList[i] = Bitmap.createScaledBitmap(
                        bitmap,
                        Math.max(1, (int) (bitmap.getWidth() * this.resources.getScreenRatios().scaleY)),
                        Math.max(1, (int) (bitmap.getHeight() * this.resources.getScreenRatios().scaleY)),
                        true);
                i++;
            }
        }

        // Needs at least one frame; the first frame's size stands for the whole array.
        imageProperties.setWidth(frameList[0].getWidth());
        imageProperties.setHeight(frameList[0].getHeight());
        this.cache.put(trimmedKey, frameList);
        return frameList;
    }

    public Bitmap[] loadLeftFrames(String zoneName, ImageProperties imageProperties) {
        StringBuilder sb = new StringBuilder();
        sb.append(zoneName);
        sb.append("_l_");
        sb.append(imageProperties.scale);
        return loadFrames(zoneName, sb.toString(), false, imageProperties);
    }

    public Bitmap[] loadRightFrames(String zoneName, ImageProperties imageProperties) {
        StringBuilder sb = new StringBuilder();
        sb.append(zoneName);
        sb.append("_r_");
        sb.append(imageProperties.scale);
        return loadFrames(zoneName, sb.toString(), true, imageProperties);
    }

    /**
     * Matching is by prefix, so zone name "x" also drops the keys of a zone named "x2". Keys are
     * collected first and removed after the loop, because removing from a HashMap while iterating
     * its keySet throws ConcurrentModificationException.
     */
    public void evictFrames(Zone zone) {
        if (retained.contains(zone.getName()))
            return;
        ArrayList<String> keys = null;
        for (String key : this.cache.keySet()) {
            if (key.startsWith(zone.getName())) {
                keys = appendKey(keys, key);
            }
        }
        if (keys != null) {
            for (String key : keys) {
                this.cache.remove(key);
            }
        }
    }

    /**
     * The list is created on first use, so an eviction with no matches allocates nothing.
     */
    public final ArrayList<String> appendKey(ArrayList<String> arrayList, String str) {
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        arrayList.add(str);
        return arrayList;
    }

    /**
     * Keeps the zone's frames cached for good: evictFrames skips it from now on.
     */
    public void retain(Zone zone) {
        retained.add(zone.getName());
    }

    public Bitmap[] loadFramesByName(String resourceName, ImageProperties imageProperties) {
        return loadFrames(resourceName, resourceName, false, imageProperties);
    }

    public Bitmap loadFrame(String resourceName, boolean mirror, ImageProperties imageProperties) {
        // Appending the mirror flag gives "xtrue" and "xfalse" separate cache entries; only the
        // first frame is returned.
        return loadFrames(resourceName, resourceName + mirror, mirror, imageProperties)[0];
    }
}
