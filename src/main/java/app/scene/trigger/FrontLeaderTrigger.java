/*
 * Starts a three-actor scene the first time the player walks right past x 470 before the
 * sherman-seen flag is set. The hero, leader and sherman scripts are launched together and hand
 * turns to one another with proceed steps. The hero moves to 948,234 and hands over to the leader,
 * the leader speaks and hands over to the sherman, the sherman drives to x 721 and hands back, and
 * the leader speaks again and hands over to the hero.
 */
package app.scene.trigger;

import app.view.GameView;
import app.view.creature.Creature;
import app.view.actor.Actor;
import app.view.story.StoryFlag;

public class FrontLeaderTrigger implements Trigger {

    private final GameView game;

    public FrontLeaderTrigger(final GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        if (!game.isDone(StoryFlag.ch2_fred_sees_sherman) && game.getBattlefieldView().player.isMovingRight() && game.getBattlefieldView().player.getX() > 470) {
            game.getBattlefieldView().player.stopMoving();
            {
                final Creature sprite = game.getSpriteFor(Actor.hero);
                // Battlefield buttons are hidden for the scene and shown again only at the end of
                // the hero script, after its done step sets the flag.
                final String script = "system show_battlefield_buttons [false], dest xy [948, 234], move idle [fred_front_strafing], dir [right], proceed ["
                        + Actor.front_leader + "], done [" + StoryFlag.ch2_fred_sees_sherman
                        + "], wait, system show_battlefield_buttons [true], idle";
                sprite.runScript(sprite.scriptRunner, script);
            }
            {
                final Creature sprite = game.getSpriteFor(Actor.front_leader);
                final String script = "wait, animate points [3 2 1] move idle [front_leader_points], text [front_leader_sherman_in_the_open_1], animate points [1 2 3], unmove idle, proceed ["
                        + Actor.front_sherman
                        + "], wait, animate points [3 2 1] move idle [front_leader_points], text [front_leader_sherman_in_the_open_2], text [front_leader_sherman_in_the_open_3], proceed [hero], unmove idle, idle";
                sprite.runScript(sprite.scriptRunner, script);
            }
            {
                final Creature sprite = game.getSpriteFor(Actor.front_sherman);
                // The sherman walk ambiance plays once while it drives and is purged on arrival.
                final String script = "wait, ambiance [start][sherman_walk][once], dest x [721], ambiance [purge], proceed ["
                        + Actor.front_leader + "], idle";
                sprite.runScript(sprite.scriptRunner, script);
            }
            return true;
        }
        return false;
    }
}
