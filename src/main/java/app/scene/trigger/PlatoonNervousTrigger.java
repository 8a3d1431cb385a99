/*
 * Blocks the player moving right at x 2234, and earlier at 1387 while the poster is unbrushed,
 * where the hero speaks and backs off to 1180.
 */
package app.scene.trigger;

import app.view.GameView;
import app.view.creature.Creature;
import app.view.actor.Actor;
import app.view.story.StoryFlag;

public class PlatoonNervousTrigger implements Trigger {

    private final GameView game;

    public PlatoonNervousTrigger(final GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        if (game.getBattlefieldView().player.getX() > 2234 && game.getBattlefieldView().player.isMovingRight()) {
            game.getBattlefieldView().player.stopMoving();
            return true;
        } else if (game.getBattlefieldView().player.getX() > 1387 && game.getBattlefieldView().player.isMovingRight() && !game.isDone(StoryFlag.ch1_poster_was_brushed)) {
            game.getBattlefieldView().player.stopMoving();
            final Creature sprite = game.getSpriteFor(Actor.hero);
            final String script = """
                    text [platoon_use_nervous_1], dest x backwards [1180], idle""";
            sprite.runScript(sprite.scriptRunner, script);
            return true;
        }
        return false;
    }
}
