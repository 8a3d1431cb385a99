package h.a.a.ads;

import android.graphics.Paint;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import game.engine.core.debug.Debug;

public class InterstitialLoadCallback
        extends InterstitialAdLoadCallback {
    public final AdManager manager;

    public InterstitialLoadCallback(AdManager adManager) {
        super();
        this.manager = adManager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Adds to the same failCount as rewarded loads, so one failure of each reaches the
        // threshold of 2.
        this.manager.failCount= this.manager.failCount+1;
        String message = "Error Interstitial ad: " + error;
        Paint paint = Debug.paint;
        this.manager.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.manager.interstitialAd = interstitialAd;
        Paint paint = Debug.paint;
        // Attached to each loaded ad so its e() event resets this manager.
        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
    }
}
