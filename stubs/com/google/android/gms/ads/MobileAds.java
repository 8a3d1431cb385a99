// Stand-in for the Google Mobile Ads MobileAds entry point (the ads SDK is not rebuilt): records
// that the game initialised it and reports completion on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static volatile boolean initialized;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        // Always reports completion on the main looper with an empty status and contacts no ad
        // service.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** For tests: whether the game initialised the ads SDK. */
    public static boolean isInitialized() {
        return initialized;
    }
}
