/*
 * Checks the ad cycle of AdManager in battlefield 1. The manager counts ticks in actionCounter. At
 * getAdDelay it loads a rewarded ad and an interstitial, and at the delay plus 149 it runs a 4 s
 * on-screen countdown, then shows the rewarded ad, or else the interstitial. Tests jump the
 * counter with skipTo instead of waiting for frames, and poll the manager's fields, the game
 * progress and the last drawn frame. The analytics events are cleared before each start, so
 * lastEvent reads only what this test caused.
 */
package h.a.a.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.ConnectivityManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdError;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.view.creature.Creature;
import app.view.progress.GameProgress;
import app.view.story.StoryFlag;
import game.ui.chapter.Chapter;
import velvora.studios.occupation.CanvasSurface;
import velvora.studios.occupation.GameTestBase;

public class AdsTest extends GameTestBase {
    private AdManager ads;

    private void enterBattlefield1() {
        // Taps the splash and the intro, then the map point, each until its condition holds, so
        // slow starts still land in battlefield 1.
        tapUntil(640, 520, () -> view.introView != null && view.introView.visible);
        tapUntil(640, 620, () -> (view.introView == null || !view.introView.visible) && view.getSceneView() != null);
        tapUntil(510, 293, view::isBattlefieldActive);
        ads = activity.adManager;
    }

    /** Moves the game-loop's tick counter on (the loop counts too, one tick a frame). */
    private void skipTo(int ticks) {
        // The game loop writes the same counter, so the write is repeated while a 100 ms pass
        // leaves it below the target.
        do {
            ads.actionCounter = ticks;
            pass(100);
        } while (ads.actionCounter < ticks);
    }

    /** Whether the frame on screen shows the countdown's grey digit where it is drawn. */
    private static boolean countdownOnScreen() {
        Bitmap frame = CanvasSurface.lastFrame();
        // Scans the 50 by 47 pixel box where the countdown digit is drawn, looking for its opaque
        // grey.
        for (int x = 150; x < 200; x++) {
            for (int y = 25; y < 72; y++) {
                if (frame.getPixel(x, y) == 0xFFCCCCCC) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void adCycleLoadsCountsDownAndShowsTheRewardedAdElseTheInterstitial() {
        enterBattlefield1();
        GameProgress progress = view.getGameProgress();
        int shown = progress.adsShown;
        skipTo(ads.getAdDelay());
        passUntil(() -> ads.rewardedAd != null && ads.interstitialAd != null);
        // Ads loaded at the delay show no countdown yet; it starts only 149 ticks later.
        assertFalse(countdownOnScreen());
        skipTo(ads.getAdDelay() + 149);
        passUntil(() -> ads.timerScheduled && ads.countdown != null);
        List<Integer> seconds = new ArrayList<>();
        boolean drawn = false;
        // Records each new positive second left while the timer runs, and whether the digit
        // reached the screen at least once.
        while (ads.timerScheduled) {
            int left = ads.countdown.secondsLeft;
            if (left > 0 && (seconds.isEmpty() || seconds.get(seconds.size() - 1) != left)) {
                seconds.add(left);
            }
            drawn |= countdownOnScreen();
            pass(100);
        }
        // 4, 3, 2, 1 at the loop's 70 ms a frame; a slow machine's loop may not reach 1 in the 4 s
        assertTrue(seconds.toString(), seconds.size() >= 3 && seconds.equals(List.of(4, 3, 2, 1).subList(0, seconds.size())));
        assertTrue(drawn);
        // the reward counted the ad and restarted the count; dismissal reset the cycle
        passUntil(() -> !ads.adShowing);
        assertEquals(shown + 1, progress.adsShown);
        // A counter below 200 shows that the cycle restarted from near zero after the ad.
        assertTrue(ads.actionCounter < 200);
        assertNull(ads.rewardedAd);
        assertEquals(AdType.none, ads.adType);
        assertFalse(countdownOnScreen());

        // no rewarded ad to show: the interstitial
        skipTo(ads.getAdDelay());
        passUntil(() -> ads.rewardedAd != null && ads.interstitialAd != null);
        pass(300);
        // Dropping the loaded rewarded ad by hand forces the interstitial to be shown.
        ads.rewardedAd = null;
        skipTo(ads.getAdDelay() + 149);
        passUntil(() -> progress.adsShown == shown + 2 && !ads.adShowing);
        assertTrue(ads.actionCounter < 200);
        assertNull(ads.interstitialAd);
        assertFalse(ads.timerScheduled);

        // the item panel opened during the countdown holds that ad back; the cycle goes on after it
        skipTo(ads.getAdDelay());
        passUntil(() -> ads.rewardedAd != null);
        skipTo(ads.getAdDelay() + 149);
        passUntil(() -> ads.timerScheduled);
        // Opening the item panel during the countdown cancels it without showing the ad or
        // counting one, and the rewarded ad stays loaded.
        view.getInventoryView().panel.open = true;
        passUntil(() -> !ads.timerScheduled);
        assertFalse(ads.adShowing);
        assertEquals(shown + 2, progress.adsShown);
        assertNotNull(ads.rewardedAd);
        view.getInventoryView().panel.open = false;
        // Closing the panel lets the held ad show, so the count reaches three.
        passUntil(() -> progress.adsShown == shown + 3);

        // an ad that fails to show is dropped and ends the cycle
        ads.adShowing = true;
        // A failed show clears adShowing and drops the ad, for both ad types.
        new InterstitialCallback(new InterstitialLoadCallback(ads)).onAdFailedToShowFullScreenContent(new AdError(1, "", ""));
        assertFalse(ads.adShowing);
        ads.adShowing = true;
        new RewardedCallback(new RewardedLoadCallback(ads)).onAdFailedToShowFullScreenContent(new AdError(1, "", ""));
        assertFalse(ads.adShowing);
        assertNull(ads.interstitialAd);
        assertNull(ads.rewardedAd);
    }

    @Test
    public void offlineTheErrorShowsAndTheGameSaves_purchaseAndItemPanelHoldTheCycle() {
        enterBattlefield1();
        // While purchased, the tick counter stays still; clearing the purchase lets it count
        // again.
        view.getInventoryView().inventoryMenu.purchased = true;
        int ticks = ads.actionCounter;
        pass(700);
        assertEquals(ticks, ads.actionCounter);
        view.getInventoryView().inventoryMenu.purchased = false;
        pass(700);
        assertTrue(ads.actionCounter > ticks);
        // An open item panel also holds the counter still.
        view.getInventoryView().panel.open = true;
        ticks = ads.actionCounter;
        pass(700);
        assertEquals(ticks, ads.actionCounter);
        view.getInventoryView().panel.open = false;

        // Without a network, and with the save cleared, the test can check that the error path
        // writes a new save.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.dataPrefs.edit().clear().commit();
        int shown = view.getGameProgress().adsShown;
        skipTo(ads.getAdDelay());
        // Both loads are expected to fail, leaving no ad.
        passUntil(() -> ads.failCount == 2);
        assertNull(ads.rewardedAd);
        assertNull(ads.interstitialAd);
        skipTo(ads.getAdDelay() + 149);
        // At the countdown point there is no ad to show, so the manager shows the loading error
        // without a timer, saves the game, and counts no ad.
        passUntil(() -> ads.adShowing && ads.timer == null);
        pass(300);
        assertEquals(activity.getString(activity.getResources().getIdentifier("error_loading_ads", "string",
                activity.getPackageName())), view.getBattlefieldView().hud.message);
        assertFalse(activity.dataPrefs.getString("json", "").isEmpty());
        assertEquals(shown, view.getGameProgress().adsShown);
        // the cycle holds: no more counting
        ticks = ads.actionCounter;
        pass(500);
        assertEquals(ticks, ads.actionCounter);
    }

    @Override
    protected void start() {
        // Cleared before start, so the start-up event is the first entry in the list.
        FirebaseAnalytics.events.clear();
        super.start();
    }

    /** The last analytics event: its name and order_id, and the other parameter asked for. */
    private static String lastEvent(String param) {
        FirebaseAnalytics.Event event = FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1);
        // With order_id "not_purchased" and the package_info parameter, this gives "package_info
        // not_purchased package_name_not_set, US, en".
        return event.name + " " + event.params.getString("order_id") + (param == null ? "" : " " + event.params.getString(param));
    }

    @Test
    public void startAndPromoTapLogTheirEvents() {
        pass(300);
        assertEquals("package_info not_purchased package_name_not_set, US, en", lastEvent("package_info"));
        tapUntil(640, 520, () -> view.introView != null && view.introView.visible);
        tapUntil(640, 620, () -> (view.introView == null || !view.introView.visible) && view.getSceneView() != null);
        tapUntil(1215, 64, () -> view.getInventoryView().visible);
        tapUntil(400, 565, () -> view.getInventoryView().inventoryMenu.promoVisible);
        // Taps the promo button until an event beyond the start-up one has been logged.
        tapUntil(330, 685, () -> FirebaseAnalytics.events.size() > 1);
        assertEquals("promo_bravepeople not_purchased", lastEvent(null));
    }

    @Test
    public void scriptsLogChapterEndsAndFailedAnimations() {
        enterBattlefield1();
        Creature hero = view.getBattlefieldView().player;
        // The chapter-end flag logs a completion event that carries the number of ads shown, 0
        // here and 3 after the change.
        hero.runScript(hero.scriptRunner, "done [ch1_end_of_game], idle");
        pass(200);
        assertEquals("ch1_completed_with_ads_0 not_purchased", lastEvent(null));
        view.getGameProgress().adsShown = 3;
        hero.runScript(hero.scriptRunner, "done [ch2_end_of_game], idle");
        pass(200);
        assertEquals("ch2_completed_with_ads_3 not_purchased", lastEvent(null));
        // With a purchase stored in settings, the event turns to "as_premium", and the order id is
        // logged in lower case: "GPA.12-AB" becomes "gpa.12-ab".
        activity.settings.edit().putBoolean(d.b.b.c.a.PURCHASED, true).putString(d.b.b.c.a.ORDER_ID, "GPA.12-AB").commit();
        hero.runScript(hero.scriptRunner, "done [ch1_end_of_game], idle");
        pass(200);
        assertEquals("ch1_completed_as_premium gpa.12-ab", lastEvent(null));
        // An unknown animation name is logged as an exception event naming the failing step.
        hero.runScript(hero.scriptRunner, "animate nosuch [default], idle");
        pass(200);
        assertTrue(lastEvent("error"), lastEvent("error").matches("exception null .*startAnimateAction: nosuch"));
    }

    @Test
    public void adDelayDependsOnChapterAndStoryFlag() {
        pass(300);
        ads = activity.adManager;
        GameProgress progress = view.getGameProgress();
        // Chapter 1 starts at 1700 ticks and drops to 300 once the poster flag is done.
        assertEquals(1700, ads.getAdDelay());
        progress.flags.markDone(StoryFlag.ch1_poster_was_brushed);
        assertEquals(300, ads.getAdDelay());
        ads.adType = AdType.rewarded;
        // With a rewarded ad type, the delay is 500.
        assertEquals(500, ads.getAdDelay());
        progress.chapterType = Chapter.chapter_fred;
        // Chapter 2 returns to 1700 until its own flag is done, then follows the ad type again:
        // 500 for rewarded, 300 for interstitial.
        assertEquals(1700, ads.getAdDelay());
        progress.flags.markDone(StoryFlag.ch2_panzertube_found);
        assertEquals(500, ads.getAdDelay());
        ads.adType = AdType.interstitial;
        assertEquals(300, ads.getAdDelay());
    }
}
