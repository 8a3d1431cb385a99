package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import game.battlefield.Battlefield;

public class ChapterTitleFoe extends Foe {
    public ChapterTitleFoe(GameView view) {
        super(view, Actor.chapter_title, null, "announcement title [chapter"
                + Battlefield.getById(view.getBattlefieldView().stage).getChapter() + "_title], " + idle(300, 30));
    }
}
