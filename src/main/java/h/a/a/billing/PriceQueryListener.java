/*
 * Price query callback: when the result's a_3 is 0 and the list has an entry, the price value read
 * with optString from the first SkuDetails' b goes to the activity's price view; otherwise nothing
 * changes.
 */
package h.a.a.billing;

import com.android.billingclient.api.SkuDetails;

import d.a.a.a.l;

import java.util.List;

import velvora.studios.occupation.billing.BillingActivity;

public final class PriceQueryListener implements l {
    public final BillingActivity activity;

    @Override
    public final void a(d.a.a.a.h_2 billingResult, List skuDetailsList) {
        BillingActivity billingActivity = this.activity;
        if (billingResult.a_3 == 0 && skuDetailsList != null && skuDetailsList.size() > 0) {
            billingActivity.priceView.setAppPrice(((SkuDetails) skuDetailsList.get(0)).b.optString("price"));
        }
    }

    public PriceQueryListener(BillingActivity activity) {
        this.activity = activity;
    }
}
