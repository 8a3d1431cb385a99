/*
 * Handles full-screen events of a loaded rewarded ad. The manager's reference is dropped as soon
 * as the ad shows, and a failed show or a dismissal also resets the manager for the next cycle.
 */
package h.a.a.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardedCallback
        extends FullScreenContentCallback {

    public final RewardedLoadCallback loadCallback;

    @Override
    public void onAdShowedFullScreenContent() {
        // Cleared at show time rather than at dismissal, so the field is already null while the ad
        // is on screen.
        this.loadCallback.manager.rewardedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.resetState(this.loadCallback.manager);
        this.loadCallback.manager.rewardedAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.resetState(this.loadCallback.manager);
        this.loadCallback.manager.rewardedAd = null;
    }

    public RewardedCallback(RewardedLoadCallback rewardedLoadCallback) {
        super();
        this.loadCallback = rewardedLoadCallback;
    }
}
