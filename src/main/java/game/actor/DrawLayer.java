/*
 * A one-method contract for drawing onto the frame's canvas.
 */
package game.actor;

import android.graphics.Canvas;

/** Something the battlefield draws in depth order: creatures, and the layers effects attach to. */
public interface DrawLayer {
    void draw(Canvas canvas);
}
