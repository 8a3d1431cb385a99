// Stand-in for the Google Mobile Ads FullScreenContentCallback (the ads SDK is not rebuilt). The base
// reacts to none of its events.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
