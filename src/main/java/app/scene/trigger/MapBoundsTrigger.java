/*
 * Keeps the player between x -20 and 800: moving left below -20 or right above 800 stops movement
 * and returns true. Moving away from an edge is never blocked, so the player can always walk back.
 */
package app.scene.trigger;

import app.view.GameView;

public class MapBoundsTrigger implements Trigger {

    private final GameView game;


    public MapBoundsTrigger(final GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        if (game.getBattlefieldView().player.getX() < -20 && game.getBattlefieldView().player.isMovingLeft()) {
            game.getBattlefieldView().player.stopMoving();
            return true;
        } else if (game.getBattlefieldView().player.getX() > 800 && game.getBattlefieldView().player.isMovingRight()) {
            game.getBattlefieldView().player.stopMoving();
            return true;
        }
        return false;
    }
}
