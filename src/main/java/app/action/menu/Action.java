/*
 * Callback a menu entry runs on selection; with one method, a lambda fits.
 */
package app.action.menu;

/**
 * What a menu entry does when it is selected.
 */
public interface Action {
    void perform();
}
