/*
 * Receives the result of a rewarded load. On success it stores the ad and attaches a
 * RewardedCallback; on failure it adds to failCount and clears the slot.
 */
package h.a.a.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedLoadCallback
        extends RewardedAdLoadCallback {

    public final AdManager manager;

    public RewardedLoadCallback(AdManager adManager) {
        super();
        this.manager = adManager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        this.manager.failCount= this.manager.failCount+1;
        this.manager.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        this.manager.rewardedAd = rewardedAd;
        // The full-screen callback reaches the manager through this object.
        rewardedAd.setFullScreenContentCallback(new RewardedCallback(this));
    }
}
