/*
 * Only forwards the game view to FlagsView's constructor and adds nothing.
 */
package app.view.ui.menu;

import app.view.GameView;
import game.ui.menu.FlagsView;

public class ChapterEntryLoader extends FlagsView {
    public ChapterEntryLoader(GameView gameView) {
        super(gameView);
    }
}
