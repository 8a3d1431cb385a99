/*
 * At the map end, stops the player, has the hero say the general end-of-map line and returns true,
 * and otherwise returns false. It matches the end-of-map branch of the larger triggers, without
 * any of their other checks.
 */
package app.scene.trigger;

import app.view.GameView;
import app.view.creature.Creature;
import app.view.actor.Actor;

public class EndOfMapOnlyTrigger implements Trigger {

    private final GameView game;

    public EndOfMapOnlyTrigger(final GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        if (game.getBattlefieldView().mapEnd.isAtEnd(game.getBattlefieldView().player)) {
            game.getBattlefieldView().player.stopMoving();
            final Creature sprite = game.getSpriteFor(Actor.hero);
            final String script = "text [general_hero_end_of_map]";
            sprite.runScript(sprite.scriptRunner, script);
            return true;
        }
        return false;
    }
}
