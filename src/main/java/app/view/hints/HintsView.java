/*
 * Holds the hints screen's state and the layout that HintItem builds its rows from. contentLeft,
 * contentTop, contentWidth and the corner radii are fixed in the constructor, so they must exist
 * before any HintItem is made. Pages nest three deep: an open hint, over the missions or tips
 * page, over the list. handleButtons removes one level per back, and setVisible resets every
 * level. Visibility also keeps the inventory panel open while either this view or the inventory
 * shows.
 */
package app.view.hints;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import app.view.GameView;
import app.view.ui.InventoryMenuController;
import app.view.ui.InventoryMenuController.LabelButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The hints screen opened from the inventory bar: the hints of this battlefield, the missions
 * entry and the tips entry. GameView fills the list and answers taps on it; run() draws it.
 */
public class HintsView {
    public final GameView gameView;
    public boolean visible;
    public final List<HintItem> items = new ArrayList<>();
    public HintItem selectedHint;
    public List<MissionHint> missionHints = new ArrayList<>();
    public boolean missionsVisible;
    public boolean tipVisible;
    public Tip tip;
    public final String title;
    public final float titleX;
    public final float titleY;
    public final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int contentLeft;
    public final int contentTop;
    public final int contentWidth;
    public final float cornerX;
    public final float cornerY;
    public final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final String emptyText;
    public final LabelButton closeButton;
    public final LabelButton backButton;

    public HintsView(GameView gameView) {
        this.gameView = gameView;
        title = common.Utils.translate("hints_title", gameView);
        titleX = gameView.toScreenX(60);
        titleY = gameView.toScreenY(90);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextSize(gameView.getScreenPositions().hintTextSize);
        titlePaint.setTypeface(gameView.getFontAssets().regular);
        contentLeft = gameView.toScreenX(260);
        contentTop = gameView.toScreenY(130);
        // At unit scale on a 1280-wide screen: 1280 - 260 - 60 = 960.
        contentWidth = gameView.getScreenRatios().width - contentLeft - gameView.toScreenX(60);
        cornerX = gameView.toScreenY(16);
        cornerY = cornerX;
        boxPaint.setColor(Color.argb(200, 20, 20, 20));
        emptyText = common.Utils.translate("hints_empty", gameView);
        // Reuses the inventory's close rectangle, so Close sits where the player already knows it.
        Rect close = gameView.getInventoryView().closeButton.bounds;
        closeButton = new LabelButton(gameView, "inv_close", close);
        // Back sits one button width plus 20 to the left. A close button spanning 1180 to 1260
        // gives a shift of 100, putting Back at 1080 to 1160.
        int shift = close.width() + gameView.toScreenX(20);
        backButton = new LabelButton(gameView, "hints_back", new Rect(close.left - shift, close.top, close.right - shift,
                close.bottom));
    }

    /**
     * Close hides the view. Back (the button, or the device's back key with back set) leaves the
     * selected hint, then the missions or tips page, then the view.
     */
    public boolean handleButtons(int x, int y, boolean back) {
        // Checked first, so Close hides the view from any page depth.
        if (closeButton.contains(x, y)) {
            setVisible(false);
            return true;
        }
        if (back || backButton.contains(x, y)) {
            if (selectedHint != null) {
                selectedHint = null;
            } else if (missionsVisible || tipVisible) {
                missionsVisible = false;
                tipVisible = false;
            } else {
                setVisible(false);
            }
            // A back always counts as handled here, whichever level it removed.
            return true;
        }
        // False lets the caller handle a tap that hit neither button.
        return false;
    }

    /**
     * Opens or closes on the list.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        selectedHint = null;
        missionsVisible = false;
        tipVisible = false;
        InventoryMenuController inventory = gameView.getInventoryView();
        // Hiding the hints leaves the panel open when the inventory itself is still visible.
        inventory.panel.open = visible || inventory.visible;
    }
}
