/*
 * Numbers the two chapters and gives each its starting scene id. getChapterType maps a chapter
 * number, or the game's progress, back to a constant.
 */
package game.ui.chapter;

import app.view.GameView;
import app.view.story.StoryFlag;

/**
 * The two chapters: Frank's (scene map 1, battlefields 1-11) and Fred's (scene map 2, 20-30).
 */
public enum Chapter {
    chapter_frank(1, 1),
    chapter_fred(2, 2);

    private final int chapter;
    private final int startingSceneId;

    Chapter(int chapter, int startingSceneId) {
        this.chapter = chapter;
        this.startingSceneId = startingSceneId;
    }

    public int getChapter() {
        return chapter;
    }

    public int getStartingSceneId() {
        return startingSceneId;
    }

    /**
     * The flags a new game of this chapter starts with done: none, the story opens from scratch.
     */
    public StoryFlag[] getInitDoneTypes() {
        // Returns a new empty array on each call.
        return new StoryFlag[0];
    }

    /**
     * The chapter with this number; any number but 2 gives Frank's.
     */
    public static Chapter getChapterType(int chapter) {
        // 2 gives Fred's chapter; 1, 0 or 3 all give Frank's.
        return chapter == chapter_fred.chapter ? chapter_fred : chapter_frank;
    }

    public static Chapter getChapterType(GameView gameView) {
        return gameView.getGameProgress().getCurrentChapter();
    }
}
