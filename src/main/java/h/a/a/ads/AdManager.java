/*
 * Drives a cycle of ad display from game ticks. onTick counts ticks while the item panel is closed
 * and no ad is showing. When getAdDelay is reached it posts LoadAdsTask to the UI thread, and 150
 * ticks later it arms a Timer that calls showAd after 4 seconds; showAd then posts ShowAdTask. The
 * load and full-screen callbacks write into this object's public fields. resetState opens the next
 * cycle, and actionCounter is zeroed only when an ad is counted as shown.
 */
package h.a.a.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.view.GameView;
import game.engine.core.battlefield.Message;
import game.save.SaveManager;
import app.view.story.StoryFlag;

import java.util.Timer;
import java.util.TimerTask;

public class AdManager {

    public final GameView game;

    /**
     * Load failures summed over both ad formats; from 2 on, showAd checks connectivity before
     * posting a show.
     */
    public int failCount;

    public CountdownOverlay countdown;

    public AdType adType;

    /**
     * Ticks counted by onTick and compared with getAdDelay; resetState does not clear it.
     */
    public int actionCounter;

    public boolean adShowing;

    /**
     * Set by LoadAdsTask; until it is true, onTick only takes the load branch.
     */
    public boolean adLoadRequested;

    public boolean timerScheduled;

    public Timer timer;

    public InterstitialAd interstitialAd;

    public RewardedAd rewardedAd;

    public final String countryCode;

    public AdManager(GameView gameView) {
        this.game = gameView;
        this.failCount = 0;
        this.countdown = null;
        this.adType = AdType.none;
        this.actionCounter = 0;
        this.adShowing = false;
        this.adLoadRequested = false;
        this.timerScheduled = false;
        this.countryCode = gameView.getResources().getConfiguration().locale.getCountry();
    }

    /**
     * Clears the ad type, the failure count and the three phase flags, and rewinds the countdown
     * to 4. The next cycle then loads again once actionCounter meets the delay. countdown must
     * already be assigned.
     */
    public static void resetState(AdManager manager) {
        manager.adType = AdType.none;
        manager.failCount = 0;
        manager.adShowing = false;
        manager.adLoadRequested = false;
        manager.timerScheduled = false;
        manager.countdown.tickCounter = 0;
        manager.countdown.secondsLeft = 4;
    }

    // Number of ticks before ads are loaded, depending on story progress.
    public int getAdDelay() {
        // Example: in chapter one after the poster is brushed, the delay is 300, or 500 while
        // adType is rewarded; before that flag, or in a chapter other than one or two, it is 1700.
        int delay = 300;
        if (this.game.getGameProgress().isChapterOne()) {
            if (!this.game.isDone(StoryFlag.ch1_poster_was_brushed)) {
                return 1700;
            }
            if (this.adType == AdType.rewarded) {
                delay = 500;
            }
            return delay;
        } else if (!this.game.getGameProgress().isChapterTwo()) {
            return 1700;
        } else {
            if (!this.game.isDone(StoryFlag.ch2_panzertube_found)) {
                return 1700;
            }
            if (this.adType == AdType.rewarded) {
                delay = 500;
            }
            return delay;
        }
    }

    // Loads ads once the delay is reached and shows one 4 seconds after the delay plus 150 ticks.
    public void onTick() {
        if (!(this.countryCode.equals("RU") || this.game.getInventoryView().panel.open || this.adShowing)) {
            this.actionCounter++;
            // Being an else-if, the show branch runs only after adLoadRequested is set. With delay
            // 300, loads are requested at tick 300 and the timer is armed at tick 450.
            if (!this.adLoadRequested && this.actionCounter >= getAdDelay()) {
                if (!this.game.getInventoryView().panel.open) {
                    this.game.getGameActivity().runOnUiThread(new LoadAdsTask(this));
                }
            } else if (!this.timerScheduled && this.actionCounter >= getAdDelay() + 150) {
                // Scheduled once a cycle, so the timer thread never cancels a timer this
                // thread is scheduling on.
                this.timerScheduled = true;
                if (this.timer == null) {
                    this.timer = new Timer();
                }
                TimerTask showTask = 
                    new TimerTask() {
                       @Override
                        public void run() {
                            AdManager.this.adShowing = true;
                            try {
                                AdManager.this.showAd();
                            } catch (Exception e) {
                                AdManager.resetState(AdManager.this);
                            }
                            // A cancelled java.util.Timer cannot schedule again, so it is dropped
                            // and onTick builds a new one next cycle.
                            AdManager.this.timer.cancel();
                            AdManager.this.timer.purge();
                            AdManager.this.timer = null;
                        }
                    };
                this.timer.schedule(showTask, 4000L);
            }
        }
    }

    /**
     * Called from the timer task. After two or more load failures it needs an active or connecting
     * network; without one it shows error_loading_ads, saves the game and returns without posting
     * a show.
     */
    public void showAd() {
        boolean isNetworkAvailable;
        if (!this.game.getInventoryView().panel.open) {
            if (this.failCount >= 2) {
                ConnectivityManager connectivityManager = (ConnectivityManager) this.game.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager == null) {
                    isNetworkAvailable = false;
                } else {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        isNetworkAvailable = activeNetworkInfo.isConnectedOrConnecting();
                    } else {
                        isNetworkAvailable = false;
                    }
                }
                if (!isNetworkAvailable) {
                    this.game.getBattlefieldView().showMessage(Message.error_loading_ads);
                    SaveManager.saveGame(this.game);
                    return;
                }
            }
            // Showing an ad uses the activity, so it is handed to the UI thread.
            this.game.getGameActivity().runOnUiThread(new ShowAdTask(this));
        } else {
            // The item panel holds the ad back; the cycle starts again so counting resumes.
            resetState(this);
        }
    }
}
