/*
 * Runs on the UI thread and requests one rewarded ad and one interstitial with the same request.
 * Each result arrives in its own load callback, which fills the manager's ad fields.
 */
package h.a.a.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import velvora.studios.occupation.GameActivity;

public final class LoadAdsTask
        implements Runnable {
    public final AdManager manager;

    @Override
    public final void run() {
        // Set before the requests, so from now on onTick skips its load branch for this cycle.
        manager.adLoadRequested = true;
        AdRequest request = new AdRequest.Builder().build();
        GameActivity activity = manager.game.getGameActivity();
        RewardedLoadCallback rewardedCallback = new RewardedLoadCallback(manager);
        RewardedAd.load(activity.getApplicationContext(), "REWARDED_AD_UNIT_ID", request, rewardedCallback);
        InterstitialLoadCallback interstitialCallback =
                new InterstitialLoadCallback(manager);
        InterstitialAd.load(activity.getApplicationContext(), "INTERSTITIAL_AD_UNIT_ID", request, interstitialCallback);
    }

    public LoadAdsTask(final AdManager manager) {
        this.manager = manager;
    }
}
