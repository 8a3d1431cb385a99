/*
 * An immutable pair; HintsView keeps a list of them in missionHints for the missions page.
 */
package app.view.hints;

import android.graphics.Bitmap;

/**
 * One open mission in the hints view: its text and the balloon picture of its creature.
 */
public class MissionHint {
    public final String text;
    public final Bitmap bitmap;

    public MissionHint(String text, Bitmap bitmap) {
        this.text = text;
        this.bitmap = bitmap;
    }
}
