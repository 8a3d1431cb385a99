/*
 * Keeps the state of the battlefield's inventory bar: three fixed actions, the list of held items,
 * the current selection and a fade alpha. On every frame, draw asks the battlefield controller to
 * set fadeState, steps alpha, lays out every rect again and draws the icons with one shared paint.
 * Icons are cut on demand from a single decoded sheet and cached per item type at the slot size,
 * so a change in bar height cuts them again. After items change, refresh must run so that a
 * removed item does not stay selected.
 */
package game.inventory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.view.GameView;
import app.view.images.popups.Tooltip;
import app.view.ui.InventoryAction;
import game.battlefield.BattlefieldController;
import game.engine.core.util.BitmapUtils;
import h.a.a.sprite.ItemType;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The inventory bar along the bottom of a battlefield: the use, hints and walk actions, then one
 * slot per held item of the current chapter. The walk action and the slots show only where the
 * battlefield shows the hero. Item pictures are cells of the static_items sheet.
 */
public class InventoryPanel {
    public final GameView gameView;
    /**
     * Held items in the order they were added. Scripts add and remove here, the triggers and the
     * save read it; the render thread iterates it, hence the copy-on-write list.
     */
    public final List<InventoryItem> items = new CopyOnWriteArrayList<>();
    public final InventoryAction primaryAction = new InventoryAction(ItemType.use);
    public final InventoryAction hintsAction = new InventoryAction(ItemType.hint);
    public final InventoryAction heroAction = new InventoryAction(ItemType.walk);
    /**
     * The action that refresh falls back to when the selected item is no longer held.
     */
    public final InventoryAction defaultSelection = primaryAction;
    /**
     * Compared by identity in drawAction to decide which slot gets the selection frame.
     */
    public InventoryAction selectedAction = defaultSelection;
    /**
     * True while an inventory screen (menu or hints) is open; ads wait meanwhile.
     */
    public boolean open;
    public FadeState fadeState = FadeState.none;
    /**
     * Starts opaque; draw keeps it within 0 to 255.
     */
    public int alpha = 255;
    /**
     * Left edge of the first item slot, and where it starts.
     */
    public int offset;
    /**
     * For a bar with left 0 and height 100, this gives 0 + 100 * 7 / 2 = 350. The three actions
     * sit at 0, 100 and 200, so the first item starts half a slot after them.
     */
    public final int startOffset;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * One icon per item type, scaled to the last size asked for.
     */
    private final Map<ItemType, Bitmap> icons = new EnumMap<>(ItemType.class);
    /**
     * Decoded on the first icon request and kept for the panel's lifetime.
     */
    private Bitmap sheet;

    public InventoryPanel(GameView gameView) {
        this.gameView = gameView;
        Rect area = gameView.getScreenPositions().inventoryBarArea;
        startOffset = area.left + area.height() * 7 / 2;
        offset = startOffset;
    }

    public void addItem(ItemType itemType) {
        // Duplicates are allowed; each call adds its own slot.
        items.add(new InventoryItem(itemType));
    }

    public boolean hasItem(ItemType itemType) {
        // Linear scan; true as soon as one held item has the type.
        for (InventoryItem item : items) {
            if (item.getInventoryItemType() == itemType) {
                return true;
            }
        }
        return false;
    }

    public boolean contains(int x, int y, Rect rect) {
        return rect.contains(x, y);
    }

    /**
     * Lays the bar out again and falls back to the default action when the selected item is gone.
     */
    public void refresh() {
        layout();
        // Only a held item can disappear; the three fixed actions always stay selectable.
        if (selectedAction instanceof InventoryItem && !items.contains(selectedAction)) {
            selectedAction = defaultSelection;
        }
    }

    /**
     * Hides the bar's tooltip (the hero starts walking).
     */
    public void hide() {
        BattlefieldController battlefield = gameView.getBattlefieldView();
        // Either the controller or its HUD may be absent, in which case there is no tooltip and
        // nothing happens.
        Tooltip tooltip = battlefield == null || battlefield.hud == null ? null : battlefield.hud.tooltip;
        if (tooltip != null) {
            tooltip.visible = false;
        }
    }

    public boolean isHeroVisible() {
        // The first check runs before the controller is dereferenced, so the condition is read
        // only while a battlefield is active.
        return gameView.isBattlefieldActive()
                && gameView.getBattlefieldView().loader.battlefieldData.condition.isHeroVisible();
    }

    private void layout() {
        Rect area = gameView.getScreenPositions().inventoryBarArea;
        // A slot is as wide as the bar is tall, so every slot is square.
        int size = area.height();
        place(primaryAction.rect, area.left, area.top, size);
        place(hintsAction.rect, area.left + size, area.top, size);
        place(heroAction.rect, area.left + size * 2, area.top, size);
        int chapter = gameView.getGameProgress().getChapterNumber();
        // Items start at offset rather than right after the actions. With size 100 and offset 350,
        // two items of the current chapter land at 350 and 450.
        int x = offset;
        for (InventoryItem item : items) {
            if (item.getInventoryItemType().getChapter() == chapter) {
                place(item.rect, x, area.top, size);
                x += size;
            } else {
                // Items of another chapter get an empty rect, which draw skips and which takes no
                // place in the row.
                item.rect.setEmpty();
            }
        }
    }

    private static void place(Rect rect, int left, int top, int size) {
        // Inset is a tenth of the size on each side: size 100 gives an 80 by 80 rect starting 10
        // px in. Sizes under 10 get no inset.
        int inset = size / 10;
        rect.set(left + inset, top + inset, left + size - inset, top + size - inset);
    }

    /**
     * Drawn by the battlefield HUD each frame. The controller decides whether the bar fades out
     * (hero or a blocking creature moving) or back in; the alpha moves by 51 a frame. Nothing is
     * drawn while a script hides the battlefield buttons.
     */
    public void draw(Canvas canvas) {
        BattlefieldController battlefield = gameView.getBattlefieldView();
        if (battlefield != null) {
            // The controller sets fadeState before alpha is stepped, so a change takes effect on
            // the same frame.
            battlefield.updateInventoryFade();
        }
        if (fadeState == FadeState.fadein) {
            // From 0, five frames reach 255 (5 x 51); fading out takes the same number of frames.
            alpha = Math.min(255, alpha + 51);
        } else if (fadeState == FadeState.fadeout) {
            alpha = Math.max(0, alpha - 51);
        }
        // Alpha is stepped before this check, so a bar hidden by a script still finishes its fade.
        if (alpha == 0 || battlefield != null && battlefield.buttonsHidden) {
            return;
        }
        // Layout runs again each frame, so changes to offset, items or chapter show without a call
        // to refresh.
        layout();
        // One paint draws every icon, so the whole bar shares one alpha.
        paint.setAlpha(alpha);
        drawAction(canvas, primaryAction);
        drawAction(canvas, hintsAction);
        // The walk action and all item slots depend on the hero being shown; use and hints are
        // always drawn.
        if (isHeroVisible()) {
            drawAction(canvas, heroAction);
            for (InventoryItem item : items) {
                if (!item.rect.isEmpty()) {
                    drawAction(canvas, item);
                }
            }
        }
    }

    private void drawAction(Canvas canvas, InventoryAction action) {
        Rect rect = action.rect;
        if (action == selectedAction) {
            // The selection frame is drawn first, under the action's own icon.
            canvas.drawBitmap(icon(ItemType.itemselection, rect.width()), rect.left, rect.top, paint);
        }
        canvas.drawBitmap(icon(action.getInventoryItemType(), rect.width()), rect.left, rect.top, paint);
    }

    /**
     * The item's cell of the static_items sheet (rows by columns as ItemType gives them), scaled
     * to the slot.
     */
    private Bitmap icon(ItemType itemType, int size) {
        Bitmap icon = icons.get(itemType);
        // A cached icon is reused only while its width matches the slot, so a new bar height
        // rebuilds it.
        if (icon == null || icon.getWidth() != size) {
            if (sheet == null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inScaled = false;
                // The sheet is named after the static image type of whichever item is asked for
                // first, and every later item is cut from that same sheet.
                sheet = BitmapUtils.decodeResource(itemType.getStaticImageType().name(),
                        gameView.getResources(), options);
            }
            // The sheet is taken as 4 columns by 12 rows. A 400 by 1200 sheet gives 100 px cells,
            // and column 2, row 3 is cut from (200, 300).
            int width = sheet.getWidth() / 4;
            int height = sheet.getHeight() / 12;
            Bitmap cell = Bitmap.createBitmap(sheet, itemType.getCol() * width, itemType.getRow() * height, width, height);
            // An empty slot still gets a 1 by 1 icon, because createScaledBitmap needs a positive
            // size.
            icon = Bitmap.createScaledBitmap(cell, Math.max(1, size), Math.max(1, size), true);
            icons.put(itemType, icon);
        }
        return icon;
    }
}
