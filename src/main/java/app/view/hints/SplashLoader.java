/*
 * Runs the splash exit once. start hooks this listener to the splash's fader and fades it out, and
 * the callback picks the next screen.
 */
package app.view.hints;

import app.view.GameView;
import game.hud.FadeOverlay;

/**
 * Leaves the splash: fades it to black, then shows the intro of a new game, or else fades the
 * scene map in.
 */
public class SplashLoader implements FadeOverlay.FadeListener {
    public final SplashView splashView;

    public SplashLoader(SplashView splashView) {
        this.splashView = splashView;
    }

    public void start() {
        // loading ignores repeated Continue taps, so the listener and fade are set only once.
        if (splashView.loading) {
            return;
        }
        splashView.loading = true;
        splashView.fader.listener = this;
        splashView.fader.setFadingOut(true);
    }

    /** On the render thread, in the fade's last frame. The next screen is ready before the splash goes. */
    @Override
    public void onFadeComplete() {
        GameView gameView = splashView.gameView;
        IntroView intro = gameView.introView;
        // A waiting intro is shown; with none, the scene map fades in over 20 steps.
        if (intro != null) {
            intro.visible = true;
        } else {
            gameView.getSceneView().fadeIn(20);
        }
        splashView.visible = false;
    }
}
