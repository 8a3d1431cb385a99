/*
 * Menu action that starts a purchase. When the activity's current billingClient returns true from
 * a(), the purchase flow starts at once. Otherwise a fresh client replaces it, and a
 * BillingConnectionListener passed to client.d starts the flow once it gets a zero result.
 */
package h.a.a.billing;

import d.a.a.a.u;

import app.action.menu.Action;

import velvora.studios.occupation.billing.BillingActivity;

public final class StartBillingAction implements Action {
    public final MenuScreen menu;

    @Override
    public final void perform() {
        BillingActivity billingActivity = this.menu.getActivity();
        if (billingActivity.billingClient.a()) {
            billingActivity.startPurchaseFlow();
            return;
        }
        // not connected yet: create a new client and start the flow once connected
        u options = new u();
        d.a.a.a.e_2 client = new d.a.a.a.e_2(options, billingActivity, billingActivity, null);
        billingActivity.billingClient = client;
        client.d(new BillingConnectionListener(billingActivity));
    }

    public StartBillingAction(MenuScreen menuScreen) {
        this.menu = menuScreen;
    }
}
