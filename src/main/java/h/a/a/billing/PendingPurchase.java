/*
 * Holds a BillingActivity and one Purchase together in two final fields set by the constructor.
 */
package h.a.a.billing;

import com.android.billingclient.api.Purchase;

import velvora.studios.occupation.billing.BillingActivity;

public final class PendingPurchase {
    public final BillingActivity activity;
    public final Purchase purchase;

    public PendingPurchase(BillingActivity activity, Purchase purchase) {
        this.activity = activity;
        this.purchase = purchase;
    }
}
