/*
 * Owns one TextPainter for the effects and tears down all running audio in stopAll. The order is
 * the effects first, then the activity's two ambiance players and their release, and last whatever
 * Outlines still plays.
 */
package app.game.core.media;

import android.util.Log;

import app.view.GameView;
import app.view.audio.Effect;
import game.battlefield.BattlefieldController;
import game.sound.TextPainter;
import outline.Outlines;
import velvora.studios.occupation.GameActivity;

/**
 * The activity's sound desk: plays effects through its own loader (every effect preloaded) and
 * stops every running sound at once.
 */
public class SceneManager {
    public final GameView gameView;
    public final TextPainter sounds;

    public SceneManager(GameView gameView) {
        this.gameView = gameView;
        sounds = new TextPainter(gameView);
        // Every Effect value is loaded here, before any play call can reach it.
        sounds.load(Effect.values());
    }

    public void play(Effect effect, float volume) {
        sounds.play(effect, volume);
    }

    /**
     * Stops the effects, the music, the scene's and the creatures' ambiances and the random sounds;
     * while a battlefield is being entered, its own random sounds go on.
     */
    public void stopAll() {
        Log.i("sound", "stop all");
        sounds.stopAll();
        GameActivity activity = gameView.getGameActivity();
        // Either player may not exist yet, so each is stopped only when set.
        if (activity.mAmbiance != null) {
            activity.mAmbiance.stop();
        }
        if (activity.battleAmbianceMediaPlayer != null) {
            activity.battleAmbianceMediaPlayer.stop();
        }
        // Runs after both stops, whether or not either player existed.
        activity.releaseAmbiances();
        // Only a battlefield that is still loading hands its TextPainter to Outlines.stopAll; at
        // any other time null is passed.
        BattlefieldController entering = gameView.loadingBattlefield ? gameView.getBattlefieldView() : null;
        Outlines.stopAll(entering == null ? null : entering.textPainter);
    }
}
