/*
 * Ends the intro on the fade's last callback: the scene map's 20-step fade-in starts before the
 * intro is hidden and GameView's reference cleared.
 */
package app.view.hints;

import game.hud.FadeOverlay;

/**
 * After the intro faded out: drops it and fades the scene map in.
 */
public class IntroFadeListener implements FadeOverlay.FadeListener {
    public final IntroView introView;

    public IntroFadeListener(IntroView introView) {
        this.introView = introView;
    }

    @Override
    public void onFadeComplete() {
        introView.gameView.getSceneView().fadeIn(20);
        introView.visible = false;
        introView.gameView.setIntroView(null);
    }
}
