package h.a.a.ads;

import android.graphics.Paint;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import game.engine.core.debug.Debug;

/**
 * Reward-earned hook for rewarded ads, and the only place a rewarded view is counted.
 */
public final class RewardListener
        implements OnUserEarnedRewardListener {
    public final AdManager manager;

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        final AdManager manager2 = this.manager;
        Paint paint = Debug.paint;
        // Restarting the count makes the next ad wait the full delay again.
        manager2.actionCounter = 0;
        try {
            // Failures reading progress are swallowed, so this callback never throws.
            manager2.game.getGameProgress().adsShown++;
        } catch (Exception unused) {
        }
    }

    public RewardListener(AdManager manager2) {
        this.manager = manager2;
    }
}
