/*
 * Fred's tab, at virtual x 450, to the right of Frank's.
 */
package game.ui.chapter;

import app.view.GameView;

public class FredChapterPanel extends ChapterPanel {
    public FredChapterPanel(GameView gameView) {
        super(Chapter.chapter_fred, 450, gameView);
    }
}
