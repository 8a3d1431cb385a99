/*
 * Counts a rewarded ad as shown only once the user earns its reward. The tick counter restarts and
 * the progress tally goes up, and an exception while reaching the progress object is swallowed.
 */
package h.a.a.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardListener
        implements OnUserEarnedRewardListener {
    public final AdManager manager;

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        manager.actionCounter = 0;
        try {
            manager.game.getGameProgress().adsShown++;
        } catch (Exception unused) {
        }
    }

    public RewardListener(AdManager manager) {
        this.manager = manager;
    }
}
