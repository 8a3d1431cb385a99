/*
 * Sends an ad-completion event to Firebase Analytics with an order_id parameter built by
 * buildParams. The parameter and the event name branch on the same check of the activity settings.
 * When that check fails, order_id is "not_purchased" and the name carries the adsShown tally, e.g.
 * "rewarded_completed_with_ads_3".
 */
package h.a.a.ads;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.view.GameView;
import velvora.studios.occupation.GameActivity;

public class Analytics {
    /**
     * Must be assigned before logAdCompleted runs.
     */
    public FirebaseAnalytics firebaseAnalytics;

    public final Bundle buildParams(GameView game) {
        Bundle params = new Bundle();
        GameActivity activity = game.getGameActivity();
        params.putString("order_id", d.b.b.c.a.I1(activity.settings) ? d.b.b.c.a.x0(activity.settings).toLowerCase() : "not_purchased");
        return params;
    }

    public void logAdCompleted(String adType, GameView game) {
        Bundle params = buildParams(game);
        if (d.b.b.c.a.I1(game.getGameActivity().settings)) {

            firebaseAnalytics.logEvent(adType + "_completed_as_premium", params);
        } else {
            firebaseAnalytics.logEvent(adType + "_completed_with_ads_" + game.getGameProgress().adsShown, params);
        }
    }
}
