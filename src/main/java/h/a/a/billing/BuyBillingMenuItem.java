/*
 * Menu button, keyed inv_menu_purchase_buy, whose action starts billing through
 * StartBillingAction.
 */
package h.a.a.billing;

import game.ui.button.MenuButton;

public class BuyBillingMenuItem extends MenuButton {

    public BuyBillingMenuItem(final MenuScreen menuScreen) {
        super("inv_menu_purchase_buy", 1, menuScreen);
        action = new StartBillingAction(menuScreen);
    }

}
