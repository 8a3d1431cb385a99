/*
 * Frank's tab, with its left edge at virtual x 100.
 */
package game.ui.chapter;

import app.view.GameView;

public class FrankChapterPanel extends ChapterPanel {
    public FrankChapterPanel(GameView gameView) {
        super(Chapter.chapter_frank, 100, gameView);
    }
}
