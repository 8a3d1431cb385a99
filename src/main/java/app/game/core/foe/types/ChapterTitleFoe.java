package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class ChapterTitleFoe extends Foe {
    public ChapterTitleFoe(GameView view) {
        super(view, Actor.chapter_title, null, idle(300, 30));
    }
}
