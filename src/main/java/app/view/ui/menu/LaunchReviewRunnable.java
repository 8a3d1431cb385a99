/*
 * Reads menu.reviewInfo when it runs, not when built, and clears it after handing it to
 * launchReviewFlow with the game activity.
 */
package app.view.ui.menu;

import game.ui.menu.InventoryMenu;

/**
 * Launches the in-app review on the UI thread; the review info is used once.
 */
public class LaunchReviewRunnable implements Runnable {
    public final InventoryMenu menu;

    public LaunchReviewRunnable(InventoryMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.reviewManager.launchReviewFlow(menu.gameView.getGameActivity(), menu.reviewInfo);
        menu.reviewInfo = null;
    }
}
