/*
 * Runs two steps in order. SaveManager starts the chapter game from the menu's game view, then the
 * inventory screen is closed through close(), which leaves the hints view as it is.
 */
package app.view.ui.menu;

import game.hud.FadeOverlay;
import game.save.SaveManager;
import game.ui.menu.InventoryMenu;

/**
 * When the inventory menu has faded out after a confirmed new game, starts that chapter anew and
 * closes the menu; the chapter's intro then shows.
 */
public class NewGameFadeListener implements FadeOverlay.FadeListener {
    public final InventoryMenu menu;

    public NewGameFadeListener(InventoryMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onFadeComplete() {
        SaveManager.startChapterGame(menu.gameView);
        menu.gameView.getInventoryView().close();
    }
}
