package velvora.studios.occupation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LaunchTest extends GameTestBase {
    @Test
    public void splashContinueShowsTheIntroOfANewGame() {
        pass(300);
        assertTrue(view.gameViewReady);
        assertTrue(view.splashView.visible);
        tap(640, 520);
        pass(1500);
        assertFalse(view.splashView.visible);
    }
}
