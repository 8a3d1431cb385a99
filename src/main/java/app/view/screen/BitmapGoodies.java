/*
 * Holds the Bitmap.Config fixed at construction for the object's life, and a mutable
 * balloonOptions slot that starts null.
 */
package app.view.screen;

import android.graphics.Bitmap;

import h.a.a.sprite.ImageProperties;

/**
 * Bitmap settings shared by every screen.
 */
public class BitmapGoodies {
    /** Shared by every speech-balloon and mission-hint bitmap; made on first use. */
    public ImageProperties balloonOptions;
    private final Bitmap.Config config;

    public BitmapGoodies(Bitmap.Config config) {
        this.config = config;
    }

    public Bitmap.Config getConfig() {
        return config;
    }
}
