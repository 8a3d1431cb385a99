/*
 * Handles the billing activity's result without reading it. It reaches the inventory menu through
 * the activity's game view and asks it to refresh the purchased state, so it relies on gameView
 * and the inventory view existing by the time the result comes back.
 */
package app.game.core;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import velvora.studios.occupation.GameActivity;

/**
 * Receives BillingActivity's result. Whatever the result code, the purchase state is read again
 * from the settings: the menu's purchase label and info text, and through InventoryMenu.purchased
 * the ad cycle.
 */
public class BillingResultCallback implements ActivityResultCallback<ActivityResult> {
    public final GameActivity activity;

    public BillingResultCallback(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Runs for every result code, so a cancelled or failed purchase still refreshes the state
        // without harm.
        activity.gameView.getInventoryView().inventoryMenu.refreshPurchased();
    }
}
