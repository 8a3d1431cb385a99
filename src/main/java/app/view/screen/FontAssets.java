/*
 * Loads three typefaces once at construction. Each raw font resource is copied into a temporary
 * .ttf file, and the Typeface is built from that file. A read failure becomes an
 * IllegalStateException, so construction fails instead of leaving a null font.
 */
package app.view.screen;

import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The game's typefaces, read from the font files under res/raw.
 */
public class FontAssets {
    public final Typeface regular;
    public final Typeface bold;
    /** The intro and title-card text. */
    public final Typeface introFont;

    public FontAssets(Resources resources) {
        regular = load(resources, "dejavu_sans");
        bold = load(resources, "dejavu_sans_bold");
        introFont = load(resources, "dejavu_serif");
    }

    /** A raw resource cannot be opened as a font directly, so it is copied to a file first. */
    private static Typeface load(Resources resources, String name) {
        // getIdentifier returns 0 for an unknown name, and openRawResource then throws
        // Resources.NotFoundException. That is not an IOException, so it passes through unwrapped.
        int id = resources.getIdentifier(name, "raw", "velvora.studios.occupation");
        try (InputStream in = resources.openRawResource(id)) {
            File file = File.createTempFile(name, ".ttf");
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream, which ends the copy; try-with-resources closes
                // both streams even when a write fails.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return Typeface.createFromFile(file);
        } catch (IOException e) {
            throw new IllegalStateException("Font " + name + " unreadable", e);
        }
    }
}
