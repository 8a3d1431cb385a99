// Stand-in for the Google Mobile Ads OnInitializationCompleteListener (the ads SDK is not rebuilt).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
