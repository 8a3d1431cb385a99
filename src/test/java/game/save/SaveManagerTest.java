/*
 * Checks when the game is saved and what a restart restores. The save is one JSON string under the
 * key "json" in the activity's data preferences, so an empty string means nothing was saved.
 * restart stops and destroys the controller, which writes the save, and then starts a fresh one
 * that reads it. The tests cover a pause, a pause with the screen off, unreadable saves, and
 * leaving a battlefield while a script still runs.
 */
package game.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import app.game.core.progress.ProgressItem;
import app.game.core.system.ScreenReceiver;
import app.view.hero.Hero;
import app.view.images.objects.SceneObject;
import app.view.story.StoryFlag;
import game.ui.chapter.Chapter;
import h.a.a.sprite.ItemType;
import velvora.studios.occupation.GameTestBase;

public class SaveManagerTest extends GameTestBase {
    private String saved() {
        return activity.dataPrefs.getString("json", "");
    }

    private void restart() {
        controller.stop().destroy();
        start();
        // Gives the new start time to read the save and build the scene.
        pass(300);
    }

    @Test
    public void aRestartContinuesWhereThePlayerWas() {
        pass(300);
        view.gameProgress.chapterId = 2;
        view.gameProgress.chapterType = Chapter.chapter_fred;
        view.gameProgress.flags.markDone(StoryFlag.ch2_thomas_introduced);
        view.gameProgress.states.values.add(ProgressItem.infantry_and_panzer_gone);
        view.inventoryView.panel.addItem(ItemType.hammer);
        view.gameProgress.visitedBattlefields = new HashSet<>(Set.of(21));
        // The language flag chosen in the menu is saved too; after the restart it sets the locale
        // to nl.
        view.inventoryView.inventoryMenu.saveText = "flag_nl";
        // A pause with the screen on writes the save at once.
        controller.pause();
        assertTrue(saved().contains("flag_nl"));
        restart();
        assertEquals(2, view.gameProgress.getChapterNumber());
        assertEquals(Chapter.chapter_fred, view.gameProgress.getCurrentChapter());
        assertTrue(view.isDone(StoryFlag.ch2_thomas_introduced));
        assertTrue(view.gameProgress.states.values.contains(ProgressItem.infantry_and_panzer_gone));
        assertTrue(view.hasInventoryItem(ItemType.hammer));
        assertEquals(Set.of(21), view.gameProgress.visitedBattlefields);
        assertEquals("nl", view.getResources().getConfiguration().locale.getLanguage());
        assertEquals("flag_nl", view.inventoryView.inventoryMenu.saveText);
        // A restored game skips the intro.
        assertNull(view.introView);
        // The rebuilt scene map is expected to hold 11 points, and none with a typeId below 20.
        assertEquals(11, view.sceneView.spriteBuilder.sprites.size());
        for (SceneObject point : view.sceneView.spriteBuilder.sprites) {
            assertTrue(point.definition.cell.typeId >= 20);
        }
    }

    @Test
    public void aPauseWithTheScreenOffDoesNotSaveButDestroyDoes() {
        pass(300);
        view.gameProgress.flags.markDone(StoryFlag.ch1_access_city);
        try {
            activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            pass(100);
            controller.pause();
            // The screen-off broadcast makes the pause skip its save, so nothing is written yet.
            assertEquals("", saved());
        } finally {
            activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
            pass(100);
            // The static flag is forced back on, so later tests never start with the screen off.
            ScreenReceiver.screenOn = true;
        }
        restart();
        // Destroying the controller in restart saves anyway, so the flag survives.
        assertTrue(view.isDone(StoryFlag.ch1_access_city));
    }

    @Test
    public void aBlankOrBrokenSaveStartsANewGameAndANewGameClearsTheSave() {
        pass(300);
        assertNotNull(view.introView);
        // The three cases are text that is not JSON, a data field that is not JSON, and a data
        // field holding null.
        for (String broken : new String[] {"{not json", "{\"data\":\"{broken\"}", "{\"data\":\"null\"}"}) {
            // The flag is saved by destroy and then overwritten by the broken text, so it can only
            // come back if the broken save were read.
            view.gameProgress.flags.markDone(StoryFlag.ch1_access_city);
            controller.pause().stop().destroy();
            activity.dataPrefs.edit().putString("json", broken).commit();
            start();
            pass(300);
            assertFalse(broken, view.isDone(StoryFlag.ch1_access_city));
            assertNotNull(view.introView);
            // Each start from a broken save also clears the stored text.
            assertEquals("", saved());
        }
    }

    @Test
    public void leavingABattlefieldSavesButNotWhileAScriptRuns() {
        tap(640, 520);
        pass(1500);
        tap(640, 620);
        pass(1500);
        // The splash tap, the intro tap and the map point at 510, 290 bring the hero into
        // battlefield 1.
        tap(510, 290);
        Hero hero = view.battlefieldView.player;
        view.gameProgress.flags.markDone(StoryFlag.ch1_access_city);
        hero.runScript(hero.scriptRunner, "pause 200");
        SaveManager.saveGame(view);
        // A save asked for while the hero's script runs writes nothing.
        assertEquals("", saved());
        hero.runScript(hero.scriptRunner, "load scene");
        pass(2000);
        assertNull(view.battlefieldView);
        // Leaving for the scene saves, and the flag's id is found in the JSON.
        assertTrue(saved().contains(String.valueOf(StoryFlag.ch1_access_city.getId())));
    }
}
