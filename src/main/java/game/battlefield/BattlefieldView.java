/*
 * Tracks the horizontal scroll in screen pixels, clamped to the map width, and decides when the
 * walking hero reaches either map end.
 */
package game.battlefield;

import app.view.GameView;
import game.hero.Player;

/**
 * The camera over a battlefield: how far the map is scrolled (screen px) and where it ends.
 */
public class BattlefieldView {
    /** How close (virtual units) the hero must come to a map end to be "at the end". */
    private static final int END_MARGIN = 20;
    public final GameView view;
    /** The map's right edge, i.e. the background width in screen px. */
    public final int rightEdgeX;
    public int scrollX;
    public int correctedX;
    public int backgroundLeft;
    public int backgroundTop;

    public BattlefieldView(int width, GameView view) {
        this.rightEdgeX = width;
        this.view = view;
    }

    /**
     * Scrolls by dx, kept between the map's left and right ends; returns the scroll applied.
     */
    public int scrollBy(int dx) {
        // A map no wider than the screen gives max 0, so it never scrolls.
        int max = Math.max(0, rightEdgeX - view.getScreenRatios().width);
        int target = Math.max(0, Math.min(max, scrollX + dx));
        // For example, with a 2000 px map and an 800 px screen, max is 1200. At 1100 with dx 300
        // the target is 1200, and 100 is returned.
        int applied = target - scrollX;
        scrollX = target;
        correctedX = target;
        // The background is drawn shifted left by the scroll.
        backgroundLeft = -target;
        return applied;
    }

    /**
     * True when the hero walks into either end of the map (map px, as player.getX()); on the right,
     * where a tap at the screen's right edge sends him (his width and anchor short of the edge).
     */
    public boolean isAtEnd(Player player) {
        int x = player.getX();
        // The 20 virtual units become screen px. Only the side the hero is walking toward is
        // tested.
        int margin = view.toScreenX(END_MARGIN);
        return player.isMovingRight() && x + player.bounds.width + player.bounds.anchorX >= rightEdgeX - margin
                || player.isMovingLeft() && x <= margin;
    }
}
