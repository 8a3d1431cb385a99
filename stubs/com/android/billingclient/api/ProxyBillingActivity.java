// Stand-in for the Play Billing ProxyBillingActivity (the billing library is not rebuilt): there is
// no Play purchase dialog to host; the billing stand-in has already reported the purchase, so it
// closes at once.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes at once, launching no purchase flow, unlike the Play Billing activity.
        finish();
    }
}
