package h.a.a.ads;

import android.graphics.Paint;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import game.engine.core.debug.Debug;
import velvora.studios.occupation.GameActivity;

/**
 * Posted to the UI thread. It starts loading both ad kinds in parallel with one shared request.
 */
public final class LoadAdsTask
        implements Runnable {
    public final AdManager manager;

    @Override
    public final void run() {
        final AdManager manager2 = this.manager;
        Paint paint = Debug.paint;
        // Set first so onTick stops requesting loads once this has run.
        manager2.adLoadRequested = true;
        AdRequest request = new AdRequest.Builder().build();
        GameActivity activity = manager2.game.getGameActivity();
        RewardedLoadCallback callback = new RewardedLoadCallback(manager2);
        // The application context, not the activity, is handed to the loader.
        RewardedAd.load(activity.getApplicationContext(), "REWARDED_AD_UNIT_ID", request, callback);
        InterstitialLoadCallback callback2 =
                new InterstitialLoadCallback(manager2);
        InterstitialAd.load(activity.getApplicationContext(), "INTERSTITIAL_AD_UNIT_ID", request, callback2);
    }

    public LoadAdsTask(final AdManager manager2) {
        this.manager = manager2;
    }
}
