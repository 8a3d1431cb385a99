/*
 * Opens the hints view for a battlefield after marking story flags done, and checks which items it
 * lists, how the question/answer, missions and tips pages open and go back, and that an empty list
 * draws its empty text. open hides the splash through its field, starts the battlefield, polls
 * until the actors stop moving and then taps the hints action in the inventory panel. Pixel checks
 * read CanvasSurface's last frame, so they poll until the render thread has drawn the change.
 */
package app.view.hints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.view.progress.SceneType;
import app.view.story.StoryFlag;
import velvora.studios.occupation.CanvasSurface;
import velvora.studios.occupation.GameTestBase;

public class HintsViewTest extends GameTestBase {
    private HintsView open(int id, StoryFlag... done) {
        pass(200);
        for (StoryFlag flag : done) {
            // The flags are marked before the battlefield starts, so the hints listed on opening
            // reflect them.
            view.gameProgress.flags.markDone(flag);
        }
        // The splash is hidden directly, because otherwise it would receive the taps.
        view.splashView.visible = false;
        view.startBattlefield(id, SceneType.scene, false);
        // Polls up to 50 times at 200 ms (10 s); the hints tap goes ahead even if the actors never
        // settle.
        for (int i = 0; i < 50; i++) {
            pass(200);
            if (!waiting()) {
                break;
            }
        }
        tapIn(view.inventoryView.panel.hintsAction.rect);
        return view.hintsView;
    }

    /** isWaitingForActors, read while the render thread moves the actors. */
    private boolean waiting() {
        try {
            return view.battlefieldView.isWaitingForActors();
        } catch (RuntimeException e) {
            return true;
        }
    }

    private void tapIn(Rect r) {
        tap(r.centerX(), r.centerY());
    }

    private String types(HintsView h) {
        List<HintType> types = new ArrayList<>();
        for (HintItem item : h.items) {
            types.add(item.type);
        }
        return types.toString();
    }

    /** White pixels of the last frame in a band below the title, where the empty text goes. */
    private int whiteBelowTitle() {
        Bitmap frame = CanvasSurface.lastFrame();
        int n = 0;
        for (int x = 60; x < 560; x++) {
            for (int y = 100; y < 150; y++) {
                // Only fully opaque white counts, inside the band 60..560 x 100..150.
                n += frame.getPixel(x, y) == 0xFFFFFFFF ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void hintsOfThisBattlefieldThenMissionsThenTipsWithQuestionAnswerBackAndClose() {
        HintsView h = open(1, StoryFlag.ch1_city_search_started, StoryFlag.ch1_hero_saw_tiger);
        assertTrue(h.visible && view.inventoryView.panel.open);
        // With both flags done, battlefield 1 lists its search hint first, then the missions
        // entry, then the tips entry.
        assertEquals("[ch1_city_search, ch1_show_missions, ch0_show_tips]", types(h));
        HintItem search = h.items.get(0);
        tapIn(search.bounds);
        assertSame(search, h.selectedHint);
        // The answer block appears later, so the loop waits up to 5 s for it.
        for (int i = 0; i < 50 && search.answerBlock == null; i++) {
            pass(100);
        }
        assertEquals("ch1 city search question", search.questionBlock.text);
        assertEquals("ch1 city search answer", search.answerBlock.text);
        tapIn(h.backButton.bounds);
        assertNull(h.selectedHint);
        tapIn(h.items.get(1).bounds);
        assertTrue(h.missionsVisible);
        assertEquals(1, h.missionHints.size());
        assertEquals("ch1 mission completed tiger hint", h.missionHints.get(0).text);
        tapIn(h.backButton.bounds);
        assertFalse(h.missionsVisible);
        tapIn(h.items.get(2).bounds);
        assertTrue(h.tipVisible);
        // The four tips are joined into one text, separated by blank lines.
        assertEquals("general tip 1\n\ngeneral tip 2\n\ngeneral tip 3\n\ngeneral tip 4", h.tip.text);
        tapIn(h.closeButton.bounds);
        assertFalse(h.visible || view.inventoryView.panel.open);
    }

    @Test
    public void aSolvedHintLeavesTheListWithoutMissionsAndAnEmptyListShowsTheEmptyText() {
        HintsView h = open(2, StoryFlag.ch1_johnny_greets_hero, StoryFlag.ch1_logbook_read);
        // With these flags, battlefield 2 lists only the tips entry, with no hint and no missions
        // entry.
        assertEquals("[ch0_show_tips]", types(h));
        pass(500);
        assertEquals(0, whiteBelowTitle());
        // Emptying the list directly must make the empty text appear within 5 s where no white
        // pixels were before.
        h.items.clear();
        for (int i = 0; i < 50 && whiteBelowTitle() == 0; i++) {
            pass(100);
        }
        assertTrue(whiteBelowTitle() > 0);
    }
}
