/*
 * Connection callback for BillingActivity: b() does nothing, and a() starts the purchase flow when
 * the result's a_3 is 0; otherwise it shows errorText(3) followed by the result's b.
 */
package h.a.a.billing;

import velvora.studios.occupation.billing.BillingActivity;

public class BillingConnectionListener implements d.a.a.a.f_2 {
    public final BillingActivity activity;

    @Override
    public void b() {
    }

    @Override
    public void a(d.a.a.a.h_2 billingResult) {
        if (billingResult.a_3 == 0) {
            this.activity.startPurchaseFlow();
        } else {
            this.activity.showMessage(this.activity.errorText(3) + billingResult.b, 0);
        }
    }

    public BillingConnectionListener(BillingActivity activity) {
        this.activity = activity;
    }
}
