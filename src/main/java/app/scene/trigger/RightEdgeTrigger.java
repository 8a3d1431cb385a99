/*
 * Acts as a right wall: walking right with x above 1010 stops the player and returns true, and
 * leftward movement is never blocked.
 */
package app.scene.trigger;

import app.view.GameView;

public class RightEdgeTrigger implements Trigger {

    private final GameView game;

    public RightEdgeTrigger(final GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        if (game.getBattlefieldView().player.getX() > 1010 && game.getBattlefieldView().player.isMovingRight()) {
            game.getBattlefieldView().player.stopMoving();
            return true;
        }
        return false;
    }
}
