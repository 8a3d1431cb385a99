/*
 * Shows one loaded ad on the UI thread, preferring rewarded over interstitial; with neither loaded
 * it does nothing and leaves adType as it was.
 */
package h.a.a.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class ShowAdTask
        implements Runnable {
    public final AdManager manager;

    @Override
    public final void run() {
        RewardedAd rewardedAd = manager.rewardedAd;
        if (rewardedAd != null) {
            // Recorded before showing so getAdDelay can use its rewarded value while this ad is
            // active. The counter and tally are updated later, in RewardListener.
            manager.adType = AdType.rewarded;
            rewardedAd.show(manager.game.getGameActivity(), new RewardListener(manager));
        } else {
            InterstitialAd interstitialAd = manager.interstitialAd;
            if (interstitialAd != null) {
                manager.adType = AdType.interstitial;
                interstitialAd.show(manager.game.getGameActivity());
                // An interstitial has no reward step, so it is counted as shown right after the
                // show call.
                manager.actionCounter = 0;
                try {
                    manager.game.getGameProgress().adsShown++;
                } catch (Exception unused) {
                }
            }
        }
    }

    public ShowAdTask(AdManager manager) {
        this.manager = manager;
    }
}
