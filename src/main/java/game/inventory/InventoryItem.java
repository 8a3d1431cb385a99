/*
 * Wraps an item type as an inventory action, so held items share the fixed actions' slot and
 * drawing code.
 */
package game.inventory;

import app.view.ui.InventoryAction;
import h.a.a.sprite.ItemType;

/**
 * An item the hero holds: one slot of the inventory bar.
 */
public class InventoryItem extends InventoryAction {

    public InventoryItem(ItemType itemType) {
        super(itemType);
    }
}
