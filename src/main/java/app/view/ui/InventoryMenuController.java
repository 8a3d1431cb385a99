/*
 * Owns the inventory screen's menu, panel, fade overlay and close button, and keeps the panel open
 * while this screen or the hints view is visible. show() resets the fader, opens the screen, hides
 * the panel's tooltip and the hints view, then shows and resets the menu on its main page. close()
 * only hides the screen. drawBackground picks its paint from the menu's chapter.
 */
package app.view.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import app.view.GameView;
import app.view.hints.HintsView;
import game.hud.FadeOverlay;
import game.inventory.InventoryPanel;
import game.ui.chapter.Chapter;
import game.ui.menu.InventoryMenu;

/**
 * The inventory screen (GameView.inventoryView): the menu pages of game.ui.menu.InventoryMenu on
 * a chapter-coloured background with a close button, and the inventory bar of the battlefields.
 */
public class InventoryMenuController {
    public final GameView gameView;
    public final InventoryMenu inventoryMenu;
    public final InventoryPanel panel;
    public boolean visible;
    public final LabelButton closeButton;
    public final FadeOverlay fader;
    /**
     * Alpha of the background; run() raises it by 30 a frame after the menu opens.
     */
    public int alpha = 255;
    public final Paint chapterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Effect volume handed with every effect played (GameView.playEffect).
     */
    public float soundSettings = 1f;
    public int selectorIndex;

    public InventoryMenuController(GameView gameView) {
        this.gameView = gameView;
        inventoryMenu = new InventoryMenu(gameView);
        panel = new InventoryPanel(gameView);
        fader = new FadeOverlay(gameView);
        backgroundPaint.setColor(Color.rgb(58, 62, 40));
        chapterPaint.setColor(Color.rgb(38, 48, 70));
        // The close button is 150 x 70 virtual units, inset by a 20-unit vertical margin from the
        // top and from the play area's right edge. The horizontal inset also uses toScreenY.
        int width = gameView.toScreenX(150);
        int height = gameView.toScreenY(70);
        int margin = gameView.toScreenY(20);
        int right = gameView.getScreenRatios().width - margin;
        closeButton = new LabelButton(gameView, "inv_close", new Rect(right - width, margin, right, margin + height));
    }

    /**
     * Opening restarts the background fade-in.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (visible) {
            // Only opening resets alpha; closing leaves it as it was.
            alpha = 0;
        }
        HintsView hints = gameView.getHintsView();
        // && binds tighter than ||, so a null hints view counts as hidden. Closing this screen
        // keeps the panel open while the hints view shows.
        panel.open = visible || hints != null && hints.visible;
    }

    /**
     * Opens on the main page, as the inventory button does.
     */
    public void show() {
        fader.alpha = 0;
        setVisible(true);
        // Runs after setVisible(true), so panel.open is already true when the hints view is hidden
        // here.
        hideMenus();
        inventoryMenu.show(true);
        inventoryMenu.reset();
    }

    public void close() {
        // Unlike show(), leaves the hints view, the menus and the fader untouched.
        setVisible(false);
    }

    /**
     * Hides what may be open over the game: the bar's tooltip and the hints view.
     */
    public void hideMenus() {
        panel.hide();
        HintsView hints = gameView.getHintsView();
        if (hints != null) {
            hints.visible = false;
        }
    }

    public void drawBackground(Canvas canvas) {
        // chapter_fred uses chapterPaint; any other chapter value, null included, uses
        // backgroundPaint.
        Paint paint = inventoryMenu.chapter == Chapter.chapter_fred ? chapterPaint : backgroundPaint;
        int inset = gameView.toScreenY(10);
        float radius = inset * 2;
        // Example: an inset of 15 px on a 1920 x 1080 play area gives a box from 15, 15 to 1905,
        // 1065 with corner radius 30.
        canvas.drawRoundRect(new RectF(inset, inset, gameView.getScreenRatios().width - inset,
                gameView.getScreenRatios().height - inset), radius, radius, paint);
    }

    /**
     * A plain button of the inventory and hints screens: a teal box with its label.
     */
    public static class LabelButton {
        public final GameView gameView;
        public final String label;
        public final Rect bounds;
        public final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public LabelButton(GameView gameView, String labelKey, Rect bounds) {
            this.gameView = gameView;
            this.label = common.Utils.translate(labelKey, gameView);
            this.bounds = bounds;
            boxPaint.setColor(Color.rgb(20, 140, 140));
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        public boolean contains(int x, int y) {
            return bounds.contains(x, y);
        }

        public void draw(Canvas canvas) {
            // Size and font are read from the game view on every draw, so they follow its current
            // values. The baseline formula centres the glyphs vertically in the box.
            textPaint.setTextSize(gameView.getScreenPositions().textSize);
            textPaint.setTypeface(gameView.getFontAssets().regular);
            float radius = bounds.height() / 5f;
            canvas.drawRoundRect(new RectF(bounds), radius, radius, boxPaint);
            canvas.drawText(label, bounds.exactCenterX(), bounds.exactCenterY() - (textPaint.ascent() + textPaint.descent()) / 2,
                    textPaint);
        }
    }
}
