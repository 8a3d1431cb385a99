package game.hud;

import app.view.GameView;
import game.scene.SceneLoader;
import game.sound.TextPainter;

public class HudLayer {
    public boolean ready;
    public SpriteBuilder spriteBuilder;
    public final LayerBase base;
    public FadeOverlay fade;
    public final GameView game;
    public final TextPainter textPainter;
    /** run() leaves the scene map undrawn while this is set. */
    public boolean hidden;
    /** Set while SaveManager builds the scene map. */
    public boolean loadingScene;
    public final SceneLoader loader;
    /** The scene's fade; the same overlay as fade, so a new map can reset it. */
    public final FadeOverlay animator;

    /**
     * The overlay is created lazily by fadeIn, and ready starts false.
     */
    public HudLayer(final GameView game) {
        this.game = game;
        base = new LayerBase(game);

        fade = null;

        textPainter = new TextPainter(game);

        ready = false;
        loader = new SceneLoader(game);
        animator = new FadeOverlay(game);
        fade = animator;
    }

    /**
     * Starts a fade-in: the black overlay clears from opaque, losing the given step of alpha each
     * frame.
     */
    public void fadeIn(int fadeInStep){
        if (fade == null){
            fade = new FadeOverlay(game);
        }
        fade.setFadingIn(true);
        fade.fadeInStep = fadeInStep;
    }
}
