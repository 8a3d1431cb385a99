package h.a.a.ads;

import android.graphics.Paint;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import game.engine.core.debug.Debug;

/**
 * Shows at most one ad and prefers a loaded rewarded ad over an interstitial. If neither is
 * loaded, it does nothing.
 */
public final class ShowAdTask
        implements Runnable {
    public final AdManager manager;

    @Override
    public final void run() {
        AdManager manager2 = this.manager;
        Paint paint = Debug.paint;
        RewardedAd rewardedAd = manager2.rewardedAd;
        boolean hasRewardedAd = rewardedAd != null;
        if (hasRewardedAd) {
            manager2.adType = AdType.rewarded;
            rewardedAd.show(manager2.game.getGameActivity(), new RewardListener(manager2));
        } else {
            InterstitialAd interstitialAd = manager2.interstitialAd;
            boolean hasInterstitialAd = interstitialAd != null;
            if (hasInterstitialAd) {
                manager2.adType = AdType.interstitial;
                interstitialAd.show(manager2.game.getGameActivity());
                // Interstitials count as shown right away; rewarded ads count only when the reward
                // is earned.
                manager2.actionCounter = 0;
                try {
                    manager2.game.getGameProgress().adsShown++;
                } catch (Exception unused) {
                }
            }
        }
    }

    public ShowAdTask(AdManager manager2) {
        this.manager = manager2;
    }
}
