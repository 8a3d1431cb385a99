/*
 * InventoryPanel.draw reads this each frame to change alpha by 51.
 */
package game.inventory;

/**
 * How the inventory bar's alpha moves on each drawn frame: not at all, up to 255, or down to 0.
 */
public enum FadeState {
    none,
    fadein,
    fadeout
}
