/*
 * Only halts the player at the map end and returns true, with no script or dialogue, unlike
 * EndOfMapOnlyTrigger.
 */
package app.scene.trigger;

import app.view.GameView;

public class EndOfMapTrigger implements Trigger {

    private final GameView game;

    public EndOfMapTrigger(final GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        if (game.getBattlefieldView().mapEnd.isAtEnd(game.getBattlefieldView().player)) {
            game.getBattlefieldView().player.stopMoving();
            return true;
        }
        return false;
    }
}
