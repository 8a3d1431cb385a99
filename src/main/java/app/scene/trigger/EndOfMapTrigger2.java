package app.scene.trigger;

import app.view.GameView;

public class EndOfMapTrigger2 implements Trigger {

    public final GameView game;

    public EndOfMapTrigger2(final GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        // Fires past progress 1607 when ready, or with no enemies left while idle; it only clears
        // actions.
        if ((game.getBattlefieldView().battlefield.getProgress() > 1607 && game.getBattlefieldView().battlefield.isReady())
            || (game.getBattlefieldView().battlefield.getEnemyCount() <= 0 && game.getBattlefieldView().battlefield.isIdle())) {
            game.getBattlefieldView().battlefield.clearActions();
            return true;
        }
        return false;
    }

}
