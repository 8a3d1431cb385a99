/*
 * Stops the player who walks right past x 750 before joining friends, then plays three spotter
 * shots and makes the hero kneel, speak and back off to x 500. It keeps no flag of its own, so it
 * fires on every such approach, and ch2_stop_shooting only chooses which line is spoken.
 */
package app.scene.trigger;

import app.view.GameView;
import app.view.creature.Creature;
import app.view.actor.Actor;
import app.view.story.StoryFlag;

public class HideoutShotsTrigger implements Trigger {

    private final GameView game;

    public HideoutShotsTrigger(final GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        if (game.getBattlefieldView().player.getX() > 750 && game.getBattlefieldView().player.isMovingRight() && !game.isDone(StoryFlag.ch2_joined_friends)) {
            game.getBattlefieldView().player.stopMoving();
            {
                final Creature sprite = game.getSpriteFor(Actor.hideout_shots);
                final String script =
                        """
                                sound [spotter_shoot1], call [default], pause [11], sound [spotter_shoot2], call [default], pause [22], sound [spotter_shoot3], call [default]""";
                sprite.runScript(sprite.scriptRunner, script);
            }
            // The first time, the first line plays and the done step sets ch2_stop_shooting; later
            // approaches get the second line.
            final String additional;
            final StoryFlag flag = StoryFlag.ch2_stop_shooting;
            if (!game.isDone(flag))
                additional = ", text [hideout_shot_shooting_1], done [" + flag + "]";
            else
                additional = ", text [hideout_shot_shooting_2]";
            {
                final Creature sprite = game.getSpriteFor(Actor.hero);
                // additional begins with a comma and so does the closing text block, so the joined
                // text stays a comma-separated list of steps.
                final String script =
                        """
                                animate kneel times [1][3 2 1], move idle [fred_front_kneel]""" +
                                additional + """
                                , animate kneel times [1][1 2 3], dest x backwards [500], idle""";
                sprite.runScript(sprite.scriptRunner, script);
            }
            return true;
        }
        return false;
    }
}
