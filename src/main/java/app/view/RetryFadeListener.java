/*
 * Restarts the hero's current stage once the retry fade has finished.
 */
package app.view;

import app.view.progress.SceneType;
import game.hud.FadeOverlay;

/**
 * After the retry fade-out: drops the battlefield the hero died on and enters it again afresh.
 * It runs on the render thread, inside the fade's last frame, so run() never sees the dead
 * battlefield half torn down.
 */
public class RetryFadeListener implements FadeOverlay.FadeListener {
    public final GameView gameView;

    public RetryFadeListener(GameView gameView) {
        this.gameView = gameView;
    }

    @Override
    public void onFadeComplete() {
        // The stage is read first, because the following steps destroy and drop the old
        // battlefield.
        int stage = gameView.getBattlefieldView().stage;
        gameView.setRetryAfterYoureDeadVisible(false);
        gameView.onBattlefieldDestroyed();
        gameView.battlefieldView = null;
        // The pending destroy request is cleared, since the teardown has already happened here.
        gameView.setShouldDestroyBattlefieldView(false);
        gameView.startBattlefield(stage, SceneType.scene, false);
    }
}
