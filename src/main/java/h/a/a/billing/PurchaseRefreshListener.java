/*
 * Purchase callback that passes every list it receives, empty or not, to
 * BillingActivity.handlePurchases without checking the result object.
 */
package h.a.a.billing;

import java.util.List;

import velvora.studios.occupation.billing.BillingActivity;

public final class PurchaseRefreshListener implements d.a.a.a.i {
    public final BillingActivity activity;

    @Override
    public final void a(d.a.a.a.h_2 billingResult, List purchases) {
        this.activity.handlePurchases(purchases);
    }

    public PurchaseRefreshListener(BillingActivity activity) {
        this.activity = activity;
    }
}
