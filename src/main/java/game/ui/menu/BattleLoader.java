/*
 * Reads the save's JSON from the activity's data preferences, parses it with Gson and hands its
 * data to SaveManager.restore. Any exception along the way shows a toast with the message. The
 * inventory view closes in every case: after a restore, after a failure, or when there is no save.
 */
package game.ui.menu;

import android.widget.Toast;

import com.google.gson.Gson;

import app.game.core.model.SaveState;
import game.save.SaveManager;

/**
 * Restores the saved game from the game menu and closes the menu; without a save the game in
 * play stays.
 */
public class BattleLoader {
    public final InventoryMenu menu;

    public BattleLoader(InventoryMenu menu) {
        this.menu = menu;
    }

    public void start() {
        // An empty string comes back when nothing is stored under the key.
        String json = menu.gameView.getActivity().dataPrefs.getString("json", "");
        try {
            if (!d.b.b.c.a.isEmpty(json)) {
                SaveManager.restore(new Gson().fromJson(json, SaveState.class).data, menu.gameView);
            }
        } catch (Exception ex) {
            menu.gameView.getActivity().showToast("Restore error: " + ex.getMessage(), Toast.LENGTH_LONG);
        }
        // Outside the try, so the menu closes even after an error.
        menu.gameView.getInventoryView().close();
    }
}
