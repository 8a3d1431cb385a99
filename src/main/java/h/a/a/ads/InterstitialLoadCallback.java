/*
 * Receives the result of an interstitial load. On success it stores the ad on the manager for
 * ShowAdTask; on failure it adds to failCount and clears the slot.
 */
package h.a.a.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback
        extends InterstitialAdLoadCallback {
    public final AdManager manager;

    public InterstitialLoadCallback(AdManager adManager) {
        super();
        this.manager = adManager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The rewarded load adds to the same counter, so one round where both loads fail gives
        // failCount 2, enough for showAd's connectivity check.
        this.manager.failCount= this.manager.failCount+1;
        this.manager.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.manager.interstitialAd = interstitialAd;
        // Attached to each loaded ad so its dismissal resets this manager.
        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
    }
}
