/*
 * Saves the game through SaveManager each time it is told that an end state changed; it keeps no
 * state of its own.
 */
package game.state;

import app.view.GameView;
import game.save.SaveManager;

/**
 * Hears when a battlefield reaches an end state (end of game, death) and saves the game, so an
 * ended chapter stays ended.
 */
public class StateNotifier {
    public static void onEndStateChanged(GameView gameView) {
        SaveManager.saveGame(gameView);
    }
}
