/*
 * Holds the drawing settings of one text as public fields. setBounds is the way to set the box,
 * because it also starts y at the box's top.
 */
package app.view.util;

import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * Where and how a text is drawn: its box (y is the top of the first line), size, colour, font
 * and whether lines are centred in the box.
 */
public class TextFrame {
    public Rect bounds;
    public int y;
    public float textSize;
    /**
     * -1 is 0xFFFFFFFF, which is opaque white in Android's ARGB colour ints.
     */
    public int color = -1;
    public Typeface typeface;
    public boolean centered = true;

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
        this.y = bounds.top;
    }
}
