/*
 * Draws in a fixed order each frame, so later items cover earlier ones: the marker, then the
 * inventory panel, the tooltip and the message. The message timer counts down only when draw runs.
 */
package app.view.battlefield;

import android.graphics.Canvas;
import android.graphics.Color;

import app.view.GameView;
import app.view.images.popups.Tooltip;
import app.view.util.DrawUtils;
import game.battlefield.BattlefieldController;

/**
 * What is drawn over a battlefield each frame: the click marker, the inventory bar with its
 * tooltip, and a short message when one is shown.
 */
public class BattlefieldHud {
    /** Frames a message stays (about three seconds at 70 ms a frame). */
    private static final int MESSAGE_FRAMES = 40;
    public final GameView gameView;
    public Tooltip tooltip;
    public String message;
    public int messageFrames;

    public BattlefieldHud(GameView gameView) {
        this.gameView = gameView;
    }

    public void show(String message) {
        this.message = message;
        // A new message replaces any message on show and restarts the count at 40.
        messageFrames = MESSAGE_FRAMES;
    }

    public void draw(Canvas canvas) {
        // Needs a current battlefield, because its clickMarker is read without a null check.
        BattlefieldController battlefield = gameView.getBattlefieldView();
        if (battlefield.clickMarker != null) {
            battlefield.clickMarker.draw(canvas);
        }
        gameView.getInventoryView().panel.draw(canvas);
        if (tooltip != null) {
            tooltip.draw(canvas);
        }
        if (messageFrames > 0) {
            // The count drops before drawing, so a count of 40 shows the message on 40 draw calls,
            // the last one taking it to 0.
            messageFrames--;
            DrawUtils.drawCenteredText(message, gameView.getScreenPositions().textSize, Color.WHITE,
                    gameView.getScreenRatios(), gameView.getFontAssets().regular, canvas);
        }
    }
}
