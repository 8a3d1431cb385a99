/*
 * Stores the done story flags as a set of ids. markDone adds one id and resetChapter removes all
 * ids of one chapter, each while holding the set's lock.
 */
package game.progress;

import app.view.story.StoryFlag;

import java.util.HashSet;
import java.util.Set;

/**
 * The ids of the story flags that are done. Readers and writers lock on ids.
 */
public class GameFlags {
    /**
     * Code elsewhere that reads or changes this set must lock on the same object.
     */
    public Set<Integer> ids = new HashSet<>();

    public void markDone(StoryFlag flag) {
        synchronized (ids) {
            // Marking an already done flag again changes nothing.
            ids.add(flag.getId());
        }
    }

    /**
     * Undoes every flag of the given chapter; the other chapter's flags stay.
     */
    public void resetChapter(int chapter) {
        synchronized (ids) {
            for (StoryFlag flag : StoryFlag.values()) {
                if (flag.getChapter() == chapter) {
                    // Ids that are not in the set are simply skipped.
                    ids.remove(flag.getId());
                }
            }
        }
    }
}
