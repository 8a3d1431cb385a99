/*
 * Holds the game view and switches its language from a flag name, then optionally redraws the
 * texts already on screen in that language.
 */
package game.ui.menu;

import app.view.GameView;
import game.save.SaveManager;

/**
 * Applies a language flag ("flag_" plus the language code) to the game.
 */
public class FlagsView {
    public final GameView gameView;

    public FlagsView(GameView gameView) {
        this.gameView = gameView;
    }

    /**
     * Switches the resources to the flag's language. With reload the texts already shown (the
     * menu's labels and the loading text) are loaded again in that language.
     */
    public void select(String flag, boolean reload) {
        // The flag is resolved before any reload, so the texts loaded below are already in the new
        // language.
        SaveManager.resolveSaveFlag(flag, gameView);
        if (reload) {
            InventoryMenu menu = gameView.getInventoryView().inventoryMenu;
            // An inventory menu that was never initialized has no labels to refresh yet; loadTexts
            // still runs either way.
            if (menu.initialized) {
                menu.refreshLabels(gameView);
            }
            gameView.loadTexts();
        }
    }
}
