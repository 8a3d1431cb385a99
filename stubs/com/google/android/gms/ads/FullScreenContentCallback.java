// Stand-in for the Google Mobile Ads FullScreenContentCallback (the ads SDK is not rebuilt), under
// the names the game overrides: a() clicked, b() shown, d() impression, e() dismissed. The base
// reacts to none of them.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void a() {
    }

    public void b() {
    }

    public void d() {
    }

    public void e() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
