/*
 * Plays the first greeting with Frank when the player walks left below x 1430 and the greet flag
 * is unset. The hero script opens by walking to x 1080 and speaking, then hands turns to Frank.
 * Frank's script starts with wait, so he answers only when proceeded to. The flag is marked near
 * the end of the hero script rather than here, and this branch does not stop the player before the
 * hero script takes over.
 */
package app.scene.trigger;

import app.view.GameView;
import app.view.creature.Creature;
import app.view.actor.Actor;
import app.view.story.StoryFlag;

public class GreetFrankTrigger implements Trigger {

    private final GameView game;

    public GreetFrankTrigger(final GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        if (!game.isDone(StoryFlag.ch2_greet_frank) && game.getBattlefieldView().player.getX() < 1430 && game.getBattlefieldView().player.isMovingLeft()) {
            {
                final Creature sprite = game.getSpriteFor(Actor.end_frank);
                final String script = """
                        wait, dir [right], text [end_greet_frank_frank_2], text [end_greet_frank_frank_3], proceed [hero], wait, text [end_greet_frank_frank_7], text [end_greet_frank_frank_8], text [end_greet_frank_frank_9], proceed [hero], idle""";
                sprite.runScript(sprite.scriptRunner, script);
            }
            {
                final Creature sprite = game.getSpriteFor(Actor.hero);
                final String script = "dest x [1080], dir [left], text [end_greet_frank_fred_1], proceed [" + Actor.end_frank
                        + "], wait, text [end_greet_frank_fred_4], text [end_greet_frank_fred_5], text [end_greet_frank_fred_6], proceed ["
                        + Actor.end_frank + "], wait, done [" + StoryFlag.ch2_greet_frank + "], idle";
                sprite.runScript(sprite.scriptRunner, script);
            }
            return true;
        }
        return false;
    }
}
