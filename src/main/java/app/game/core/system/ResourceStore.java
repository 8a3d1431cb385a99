/*
 * Built once from the app's Resources; its two fields are what ViewHelper copies onto the game
 * view.
 */
package app.game.core.system;

import android.content.res.Resources;
import android.graphics.Bitmap;

import app.view.screen.BitmapGoodies;
import app.view.screen.FontAssets;

/**
 * Loads what every screen shares: the fonts and the bitmap settings.
 */
public class ResourceStore {
    public final FontAssets fontAssets;
    public final BitmapGoodies bitmapGoodies;

    public ResourceStore(Resources resources) {
        fontAssets = new FontAssets(resources);
        // ARGB_8888 keeps an alpha channel, at four bytes per pixel.
        bitmapGoodies = new BitmapGoodies(Bitmap.Config.ARGB_8888);
    }
}
