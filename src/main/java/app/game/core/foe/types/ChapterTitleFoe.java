/*
 * Shows the current battlefield's chapter title and then idles at 300, 30, except at home once
 * ch1_access_city is done. It is never checkable, since chapter_title counts as scenery.
 */
package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;
import game.battlefield.Battlefield;

import static app.view.story.StoryFlag.*;

public class ChapterTitleFoe extends Foe {
    public ChapterTitleFoe(GameView view) {
        // At home only on the first visit, which the hero's entry script tells by its horn.
        super(view, Actor.chapter_title, null, (view.isBattlefield(Battlefield.battlefield5_home) && view.isDone(ch1_access_city) ? ""
                : "announcement title [chapter" + Battlefield.getById(view.getBattlefieldView().stage).getChapter() + "_title], ")
                + idle(300, 30));
    }
}
