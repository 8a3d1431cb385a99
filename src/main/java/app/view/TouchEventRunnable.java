/*
 * The second half of GameTouchListener: it runs the tap with the coordinates captured at press
 * time, not the event's own.
 */
package app.view;

import android.view.MotionEvent;

import app.view.screen.TouchInfo;

/**
 * Handles one tap on the main looper, then frees its copy of the event.
 */
public class TouchEventRunnable implements Runnable {
    public final GameView gameView;
    public final MotionEvent event;
    public final TouchInfo touchInfo;

    public TouchEventRunnable(GameView gameView, MotionEvent event, TouchInfo touchInfo) {
        this.gameView = gameView;
        this.event = event;
        this.touchInfo = touchInfo;
    }

    @Override
    public void run() {
        GameView.handleTouch(gameView, touchInfo.x, touchInfo.y, touchInfo);
        // Recycled only after handling, because the copy came from MotionEvent.obtain and must not
        // be used once returned to the pool.
        event.recycle();
    }
}
