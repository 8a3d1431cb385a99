/*
 * Restores the manager for its next ad cycle after a loaded interstitial fails to show or is
 * dismissed. The used ad is dropped so ShowAdTask cannot show it again.
 */
package h.a.a.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen events of a loaded interstitial; only a failed show and a dismissal change any state.
 */
public class InterstitialCallback
        extends FullScreenContentCallback {
    /**
     * The manager is reached through the load callback that created this object.
     */
    public final InterstitialLoadCallback loadCallback;

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.resetState(this.loadCallback.manager);
        this.loadCallback.manager.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.resetState(this.loadCallback.manager);
        this.loadCallback.manager.interstitialAd = null;
    }

    public InterstitialCallback(final InterstitialLoadCallback loadCallback) {
        super();
        this.loadCallback = loadCallback;
    }
}
