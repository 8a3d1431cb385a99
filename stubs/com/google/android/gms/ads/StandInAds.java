// Part of the Google Mobile Ads stand-in (not an SDK class): a load succeeds with a fake ad when
// the device reports a network connection and fails with a LoadAdError otherwise; showing an ad
// shows nothing and reports shown, (reward,) dismissed. Everything is delivered on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

public final class StandInAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    public static void load(Context context, String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        boolean online = network != null && network.isConnectedOrConnecting();
        Log.i("ads", "load " + adUnitId + (online ? ": loaded" : ": no network"));
        if (online) {
            MAIN.post(loaded);
        } else {
            MAIN.post(() -> failed.accept(new LoadAdError(2, "Network error (no connection)", "com.google.android.gms.ads")));
        }
    }

    public static void show(String adUnitId, FullScreenContentCallback callback, Runnable reward) {
        Log.i("ads", "show " + adUnitId);
        // Shown, the reward and dismissed all run in one main-looper task and nothing appears on
        // screen, whereas the SDK keeps the ad on screen until the user closes it.
        MAIN.post(() -> {
            Log.i("ads", "shown " + adUnitId);
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (reward != null) {
                reward.run();
            }
            Log.i("ads", "dismissed " + adUnitId);
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
