package h.a.a.ads;

import android.graphics.Paint;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import game.engine.core.debug.Debug;

/**
 * Full-screen events of a loaded interstitial; only a failed show and e() change any state.
 */
public class InterstitialCallback
        extends FullScreenContentCallback {
    public final InterstitialLoadCallback loadCallback;

    @Override
    public void b() {
        Paint paint = Debug.paint;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Paint paint = Debug.paint;
        AdManager.resetState(this.loadCallback.manager);
        this.loadCallback.manager.interstitialAd = null;
    }

    @Override
    public void e() {
        Paint paint = Debug.paint;
        // Ends the cycle and drops the used ad so it is not shown again.
        AdManager.resetState(this.loadCallback.manager);
        this.loadCallback.manager.interstitialAd = null;
    }

    public InterstitialCallback(final InterstitialLoadCallback loadCallback) {
        super();
        this.loadCallback = loadCallback;
    }
}
