/*
 * Menu entry whose action closes the menu screen's activity through CloseActivityAction.
 */
package h.a.a.billing;

import game.ui.menu.MenuEntry;

public class CloseBillingMenuItem extends MenuEntry {

    public CloseBillingMenuItem(final MenuScreen menuScreen) {
        super(menuScreen);
        action = new CloseActivityAction(menuScreen);
    }

}
