package app.scene.trigger;

import app.view.GameView;

public class EndOfMapTrigger2 implements Trigger {

    public final GameView game;

    public EndOfMapTrigger2(final GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        // Fires past x 1607 walking right, or at the map end walking left; it only stops the
        // hero.
        if ((game.getBattlefieldView().player.getX() > 1607 && game.getBattlefieldView().player.isMovingRight())
            || (game.getBattlefieldView().mapEnd.isAtEnd(game.getBattlefieldView().player) && game.getBattlefieldView().player.isMovingLeft())) {
            game.getBattlefieldView().player.stopMoving();
            return true;
        }
        return false;
    }

}
