/*
 * Pairs an ItemType with a rectangle that other code fills in place, and getRect returns that same
 * instance. The label key is built from the enum name, so ItemType.walk gives inv_label_walk.
 */
package app.view.ui;

import android.graphics.Rect;

import h.a.a.sprite.ItemType;

/**
 * One entry of the inventory bar: the walk, use or hints action, or a held item. Its rectangle is
 * laid out by the bar; its label is a string key shown in the tooltip.
 */
public class InventoryAction {
    public final ItemType itemType;
    public final Rect rect = new Rect();

    public InventoryAction(ItemType itemType) {
        this.itemType = itemType;
    }

    public Rect getRect() {
        return rect;
    }

    public String getLabel() {
        return "inv_label_" + itemType.name();
    }

    public boolean isWalk() {
        return itemType == ItemType.walk;
    }

    public boolean isUse() {
        return itemType == ItemType.use;
    }

    public ItemType getInventoryItemType() {
        return itemType;
    }
}
