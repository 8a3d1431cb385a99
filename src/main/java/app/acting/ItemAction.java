package app.acting;

/**
 * The three things an item step does with its itemType.
 */
public enum ItemAction {
    add, remove, keep
}
