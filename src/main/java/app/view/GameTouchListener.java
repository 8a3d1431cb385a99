/*
 * Filters touches down to presses and hands each one to GameView.postTouch, together with a
 * TouchInfo built from the screen ratios at press time.
 */
package app.view;

import android.view.MotionEvent;
import android.view.View;

import app.view.screen.TouchInfo;
import app.view.screen.widgets.ScreenHost;
import game.util.TouchHandler;

/**
 * Turns each finger press on the game view into a tap, handed to the main looper.
 */
public class GameTouchListener implements TouchHandler {
    public final GameView gameView;
    public final ScreenHost host;

    public GameTouchListener(GameView gameView, ScreenHost host) {
        this.gameView = gameView;
        this.host = host;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Moves, releases and extra fingers are ignored; only the first finger's press becomes a
        // tap.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // the event is reused by the system after this call, so the posted tap keeps a copy
            GameView.postTouch(gameView, MotionEvent.obtain(event), event,
                    new TouchInfo(event.getX(), event.getY(), host.getScreenRatios()));
        }
        // Every event is consumed, so the view keeps receiving the rest of each gesture even
        // though only presses are used.
        return true;
    }
}
