/*
 * Exercises the in-game menu behind the Items button. open walks from the splash through the intro
 * to the scene map and taps the button, then keeps the menu in a field. Every test drives the menu
 * by fixed screen taps and then checks page flags, the selected chapter, button labels and
 * colours, started intents, toasts and the saved game. One spot means different buttons on
 * different pages: 400, 475 opens the profile from the main page, but in the game menu it switches
 * to the current chapter. So each test's order of taps sets the page the next tap lands on.
 */
package game.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.view.images.objects.SceneObject;
import app.view.story.StoryFlag;
import game.save.SaveManager;
import game.ui.chapter.Chapter;
import h.a.a.sprite.ItemType;
import velvora.studios.occupation.GameTestBase;
import velvora.studios.occupation.billing.BillingActivity;

public class InventoryMenuTest extends GameTestBase {
    private InventoryMenu menu;

    /** From the splash through the intro to the scene map, then the Items button. */
    private void open() {
        tap(640, 520);
        pass(1500);
        tap(640, 620);
        pass(1500);
        // The top-right Items button opens the inventory view with its menu on the main page.
        tap(1200, 60);
        menu = view.inventoryView.inventoryMenu;
    }

    @Test
    public void closeGoesFromASubPageToTheMainPageAndFromThereCloses() {
        open();
        assertTrue(view.inventoryView.visible);
        assertTrue(menu.mainPageVisible);
        tap(400, 475);
        assertTrue(menu.profileVisible);
        // Close on a sub-page returns to the main page; only a second close hides the menu.
        tap(1185, 55);
        assertTrue(view.inventoryView.visible);
        assertFalse(menu.profileVisible);
        tap(1185, 55);
        assertFalse(view.inventoryView.visible);
    }

    @Test
    public void chapterTabsSelectAChapterAndTheChapterButtonGoesBackToTheCurrentOne() {
        open();
        // Marking chapter 2 as finished before the tabs are tapped lets its tab be selected.
        view.gameProgress.flags.markDone(StoryFlag.ch2_end_of_game);
        // The chapter 2 tab selects Fred's chapter and shows the game menu.
        tap(600, 130);
        assertEquals(Chapter.chapter_fred, menu.chapter);
        assertTrue(menu.gameMenuVisible);
        assertEquals("New game chapter 2", menu.newGameButton.text);
        assertEquals(Color.GRAY, menu.changeChapterButton.textPaint.getColor());
        // A tap at 900, 600 is expected to leave the chapter unchanged.
        tap(900, 600);
        assertEquals(Chapter.chapter_fred, menu.chapter);
        // The chapter button switches back to Frank's chapter, the one being played, and turns its
        // label white.
        tap(400, 475);
        assertEquals(Chapter.chapter_frank, menu.chapter);
        assertEquals("New game chapter 1", menu.newGameButton.text);
        assertEquals(Color.WHITE, menu.changeChapterButton.textPaint.getColor());
    }

    @Test
    public void newGameNeedsTwoTapsThenStartsTheSelectedChapterAnew() {
        open();
        view.gameProgress.flags.markDone(StoryFlag.ch1_access_city);
        view.gameProgress.flags.markDone(StoryFlag.ch2_thomas_introduced);
        view.inventoryView.panel.addItem(ItemType.hammer);
        view.inventoryView.panel.addItem(ItemType.helmet);
        // The save holds both chapters' flags and items, so the test can show that only the new
        // game clears it.
        SaveManager.saveGame(view);
        tap(250, 130);
        // The first tap on New game only swaps the label for a confirmation.
        tap(400, 295);
        assertEquals("Tap again to start anew", menu.newGameButton.text);
        // another tab drops the pending confirmation with the label
        tap(600, 130);
        assertEquals("New game chapter 2", menu.newGameButton.text);
        tap(400, 295);
        assertEquals("Tap again to start anew", menu.newGameButton.text);
        // No fade starts on the first tap.
        assertFalse(view.inventoryView.fader.isRunning());
        tap(400, 295);
        // The second tap fades out and restarts chapter 2. Chapter 1's flag and hammer stay, and
        // chapter 2's flag and helmet go.
        pass(1500);
        assertFalse(view.inventoryView.visible);
        assertEquals(Chapter.chapter_fred, view.gameProgress.getCurrentChapter());
        assertTrue(view.isDone(StoryFlag.ch1_access_city));
        assertFalse(view.isDone(StoryFlag.ch2_thomas_introduced));
        assertTrue(view.hasInventoryItem(ItemType.hammer));
        assertFalse(view.hasInventoryItem(ItemType.helmet));
        assertTrue(view.introView.visible);
        // A new game leaves an empty save, not a missing one.
        assertEquals("", activity.dataPrefs.getString("json", null));
        for (SceneObject point : view.sceneView.spriteBuilder.sprites) {
            assertTrue(point.definition.cell.typeId >= 20);
        }
    }

    @Test
    public void restoreBringsTheSavedGameBack() {
        open();
        view.gameProgress.flags.markDone(StoryFlag.ch1_access_city);
        SaveManager.saveGame(view);
        view.gameProgress.flags.markDone(StoryFlag.ch1_logbook_read);
        tap(250, 130);
        // Restore loads the save made before the logbook flag, so that flag is lost and the menu
        // closes.
        tap(400, 385);
        assertFalse(view.inventoryView.visible);
        assertTrue(view.isDone(StoryFlag.ch1_access_city));
        assertFalse(view.isDone(StoryFlag.ch1_logbook_read));
        // an unreadable save is reported and the game in play stays
        activity.dataPrefs.edit().putString("json", "{not json").commit();
        tap(1200, 60);
        // The same taps reopen the menu and press Restore on the now unreadable save.
        tap(250, 130);
        tap(400, 385);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Restore error"));
        assertFalse(view.inventoryView.visible);
        assertTrue(view.isDone(StoryFlag.ch1_access_city));
    }

    @Test
    public void aLanguageFlagAppliesItsLanguageAndReloadsTheLabels() {
        open();
        tap(400, 295);
        assertTrue(menu.chapterSelectVisible);
        assertEquals(5, menu.chapterEntries.length);
        // Blanking the label first proves that the language change reloads it.
        menu.flagsButton.text = "";
        // Picks the nl flag, which is stored as "flag_nl", applied to the locale, and closes the
        // chapter selection.
        tap(410, 300);
        assertEquals("flag_nl", menu.saveText);
        assertEquals("nl", view.getResources().getConfiguration().locale.getLanguage());
        assertEquals("Language", menu.flagsButton.text);
        assertFalse(menu.chapterSelectVisible);
    }

    @Test
    public void optionsOpensBillingWithTheLanguage() {
        open();
        // The main page's Options button starts billing for a result, with the current language
        // passed as an extra.
        tap(400, 385);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BillingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("en", intent.getStringExtra("LANGUAGE"));
    }

    @Test
    public void theReviewButtonWithoutPlayStoreShowsAToast() {
        d.b.b.d.a.e.j.setReviewAvailable(false);
        open();
        tap(400, 475);
        pass(200);
        // With reviews unavailable, no review info is held after the profile opens.
        assertNull(menu.reviewInfo);
        // The profile's review button then shows a toast instead.
        tap(400, 655);
        assertEquals("Service not available at the moment", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePromoPageFadesInAndItsButtonLogsAndOpensTheStore() {
        open();
        tap(400, 565);
        assertTrue(menu.promoVisible);
        // The promo page starts part-transparent and is fully opaque after 3 s.
        assertTrue(menu.promoAlpha < 255);
        pass(3000);
        assertEquals(255, menu.promoAlpha);
        // The promo page takes this tap, so the chapter selection behind it stays closed.
        tap(400, 295);
        assertFalse(menu.chapterSelectVisible);
        FirebaseAnalytics.events.clear();
        // The promo button logs its event and opens a view intent aimed at the store package.
        tap(300, 685);
        assertTrue(FirebaseAnalytics.events.stream().anyMatch(e -> e.name.equals("promo_bravepeople")));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.android.vending", intent.getPackage());
    }
}
