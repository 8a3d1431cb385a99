/*
 * Purchase query callback that hands the purchase list to BillingActivity.handlePurchases only
 * when it has at least one entry; an empty list is ignored, and the result object is never read.
 */
package h.a.a.billing;

import java.util.List;

import velvora.studios.occupation.billing.BillingActivity;

public final class PurchaseQueryCallback implements d.a.a.a.i {
    public final BillingActivity activity;

    @Override
    public final void a(d.a.a.a.h_2 billingResult, List purchases) {
        BillingActivity billingActivity = this.activity;
        if (purchases.size() > 0) {
            billingActivity.handlePurchases(purchases);
        }
    }

    public PurchaseQueryCallback(BillingActivity activity) {
        this.activity = activity;
    }
}
