/*
 * Runs the hero death script when the player walks right past x 1315 without the helmet flag, and
 * otherwise stops rightward movement past x 2959. Both branches stop the player and return true.
 * While the flag is unset, the first branch also covers every x above 2959, so the wall matters
 * only once the flag is set.
 */
package app.scene.trigger;

import app.view.GameView;
import app.view.creature.Creature;
import app.view.actor.Actor;
import app.view.story.StoryFlag;

public class SniperTrigger implements Trigger {

    private final GameView game;

    public SniperTrigger(final GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        // Past x 1315 without the helmet flag, the player is stopped and the sniper script runs.
        if (game.getBattlefieldView().player.isMovingRight() && game.getBattlefieldView().player.getX() > 1315 && !game.isDone(StoryFlag.ch2_helmet_tube_on_gate)) {
            game.getBattlefieldView().player.stopMoving();
            final Creature sprite = game.getSpriteFor(Actor.hero);
            final String script =
                    """
                            sound [general_sniper1], animate die times [1][default], move idle [fred_front_dead], system interrupt_youre_dead [true], idle""";
            sprite.runScript(sprite.scriptRunner, script);
            return true;
        } else if (game.getBattlefieldView().player.isMovingRight() && game.getBattlefieldView().player.getX() > 2959) {
            game.getBattlefieldView().player.stopMoving();
            return true;
        }
        return false;
    }
}
