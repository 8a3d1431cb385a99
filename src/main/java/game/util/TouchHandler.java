package game.util;

import android.view.View;

/**
 * What turns the screen's touches into taps (app.view.GameTouchListener).
 */
public interface TouchHandler extends View.OnTouchListener {
}
