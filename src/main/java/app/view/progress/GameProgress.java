/*
 * Holds one save's state as plain public fields that Gson reads and writes by name. The inventory
 * field is transient, so Gson leaves it out. The accessors only return fields, and reset() clears
 * per-chapter data in place.
 */
package app.view.progress;

import game.progress.GameFlags;
import game.progress.StateSet;
import game.ui.chapter.Chapter;
import h.a.a.sprite.ItemType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Everything a save holds; SaveManager writes it whole as JSON with Gson.
 */
public class GameProgress {
    /** The language flag, e.g. "flag_en"; null until resolved. */
    public String flag;
    public int chapterId = 1;
    public Chapter chapterType = Chapter.chapter_frank;
    public GameFlags flags = new GameFlags();
    public StateSet states = new StateSet();
    public Set<ItemType> itemTypes = new HashSet<>();
    /**
     * Has no initializer, unlike the other collections, so a new progress holds null here until
     * something assigns a set.
     */
    public Set<Integer> visitedBattlefields;
    public Markers markers = new Markers();
    public int adsShown;
    public transient Inventory inventory = new Inventory();

    public static class Markers {
        public Set<ProgressMarker> reached = new HashSet<>();
    }

    /** Not saved; SaveManager empties its entries on every load, before the items are re-added. */
    public static class Inventory {
        public List<ItemType> entries = new ArrayList<>();
    }

    /** The items held, as saved. */
    public Set<ItemType> items() {
        return itemTypes;
    }

    /**
     * chapterId and chapterType are separate fields. The chapter number and reset() use chapterId,
     * while isChapterOne and isChapterTwo compare chapterType.
     */
    public int getChapterNumber() {
        return chapterId;
    }

    public Chapter getCurrentChapter() {
        return chapterType;
    }

    public boolean isChapterOne() {
        return chapterType == Chapter.chapter_frank;
    }

    public boolean isChapterTwo() {
        return chapterType == Chapter.chapter_fred;
    }

    /**
     * Drops the current chapter's items, the states and the markers; the chapter, the flags and the
     * language stay.
     */
    public void reset() {
        // Keeps items whose getChapter() differs from chapterId, so other chapters' items survive.
        // With chapterId 2, only chapter-2 items are removed.
        itemTypes.removeIf(itemType -> itemType.getChapter() == chapterId);
        states.values.clear();
        markers.reached.clear();
    }
}
