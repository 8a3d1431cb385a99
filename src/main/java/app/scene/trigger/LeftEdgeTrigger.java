/*
 * Acts as a left wall: walking left with x under 295 stops the player and returns true, while x
 * 295 itself is not stopped.
 */
package app.scene.trigger;

import app.view.GameView;

public class LeftEdgeTrigger implements Trigger {

    private final GameView game;

    public LeftEdgeTrigger(final GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        if (game.getBattlefieldView().player.getX() < 295 && game.getBattlefieldView().player.isMovingLeft()) {
            game.getBattlefieldView().player.stopMoving();
            return true;
        }
        return false;
    }
}
