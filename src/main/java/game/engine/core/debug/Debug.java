package game.engine.core.debug;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Debug drawing: the paint developer overlays draw with. Callers read it to load the class early.
 */
public class Debug {
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        paint.setColor(Color.MAGENTA);
        paint.setStyle(Paint.Style.STROKE);
    }
}
