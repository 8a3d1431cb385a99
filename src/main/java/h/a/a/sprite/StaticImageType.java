/*
 * The single constant's name is the drawable key, so renaming it changes which sheet loads.
 */
package h.a.a.sprite;

/**
 * Sheets of fixed cells (not animated): static_items holds the inventory icons, 4 columns by 12
 * rows, addressed by ItemType's row and column.
 */
public enum StaticImageType {
    static_items;

    public String getResourceKey() {
        return name();
    }
}
