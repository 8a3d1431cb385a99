package h.a.a.ads;

import android.graphics.Paint;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import game.engine.core.debug.Debug;

/**
 * Full-screen events of a loaded rewarded ad. Clearing rewardedAd keeps ShowAdTask from showing
 * the same ad twice.
 */
public class RewardedCallback
        extends FullScreenContentCallback {

    public final RewardedLoadCallback loadCallback;

    @Override
    public void a() {
        Paint paint = Debug.paint;
    }

    @Override
    public void b() {
        Paint paint = Debug.paint;
        this.loadCallback.manager.rewardedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Paint paint = Debug.paint;
        AdManager.resetState(this.loadCallback.manager);
        this.loadCallback.manager.rewardedAd = null;
    }

    @Override
    public void d() {
        Paint paint = Debug.paint;
    }

    @Override
    public void e() {
        Paint paint = Debug.paint;
        // Reset first so the next cycle starts from zero failures and a full countdown.
        AdManager.resetState(this.loadCallback.manager);
        this.loadCallback.manager.rewardedAd = null;
    }

    public RewardedCallback(RewardedLoadCallback rewardedLoadCallback) {
        super();
        this.loadCallback = rewardedLoadCallback;
    }
}
