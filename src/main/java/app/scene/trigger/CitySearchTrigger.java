/*
 * Checks a chain of story-flag and position conditions for the city search scene each time it is
 * polled, and starts the first scripted reaction that matches. The branches are tested in order
 * and only the first true one acts, so the soldier search wins over the gun remark, the end-of-map
 * line, the basket-gun line and the basement flag. Each acting branch stops the player and returns
 * true. The basement branch only marks a flag and falls through to false. basketGunDone is the
 * only instance state, and it limits the basket-gun line to once per trigger object.
 */
package app.scene.trigger;

import app.view.GameView;
import app.view.creature.Creature;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;
import app.view.story.StoryFlag;

public class CitySearchTrigger implements Trigger {

    final private GameView game;
    private boolean basketGunDone;

    public CitySearchTrigger(final GameView game) {
        this.game = game;
        basketGunDone = false;
    }

    @Override
    public boolean isTriggered() {
        // Fires when the search has started, the soldier has not searched yet, the player walks
        // right with x strictly between 700 and 833, holds no gun and the soldier actor is ready;
        // for example, x 750 qualifies and x 833 does not.
        if (game.isDone(StoryFlag.ch1_city_search_started) && !game.isDone(StoryFlag.ch1_soldier1_had_searched) && game.getBattlefieldView().player.getX() > 700 && game.getBattlefieldView().player.getX() < 833 && game.getBattlefieldView().player.isMovingRight() && !game.hasInventoryItem(ItemType.gun) && game.getBattlefieldView().actors.find(Actor.city_soldier1).ready) {
            game.getBattlefieldView().player.stopMoving();
            {
                // The two scripts name each other in their proceed steps and are started together
                // as one exchange; the searched flag is set by the hero script's done step, not by
                // this method.
                final Creature sprite = game.getSpriteFor(Actor.hero);
                final String script = "wait, dest x [769], dir [right], move idle [hero_search], proceed [" + Actor.city_soldier1
                        + "], done [" + StoryFlag.ch1_soldier1_had_searched + "], wait, unmove idle, dest x [1400]";
                sprite.runScript(sprite.scriptRunner, script);
            }
            {
                final Creature sprite = game.getSpriteFor(Actor.city_soldier1);
                final String script = """
                        move idle [city_soldier1_waiting], text [city_soldier1_no_pass_1], proceed [hero], wait, animate search times [1][default], text [city_soldier1_no_pass_2], proceed [hero]""";
                sprite.runScript(sprite.scriptRunner, script);
            }
            // With the gun held after the search started, walking right past x 420 stops the
            // player for a remark; no flag is set here, so the remark plays on every such attempt.
            return true;
        } else if (game.isDone(StoryFlag.ch1_city_search_started) && game.hasInventoryItem(ItemType.gun) && game.getBattlefieldView().player.getX() > 420 && game.getBattlefieldView().player.isMovingRight()) {
            game.getBattlefieldView().player.stopMoving();
            final Creature sprite = game.getSpriteFor(Actor.hero);
            sprite.runScript(sprite.scriptRunner, "move idle [hero_think], idle, text [city_soldier1_hero_has_gun_1], text [city_soldier1_hero_has_gun_2], unmove idle");
            return true;
        } else if (game.getBattlefieldView().mapEnd.isAtEnd(game.getBattlefieldView().player)) {
            game.getBattlefieldView().player.stopMoving();
            final Creature sprite = game.getSpriteFor(Actor.hero);
            final String script = "text [general_hero_end_of_map]";
            sprite.runScript(sprite.scriptRunner, script);
            return true;
        } else if (!basketGunDone && game.hasInventoryItem(ItemType.basket_gun) && game.getBattlefieldView().player.getX() > 1410 && game.getBattlefieldView().player.getX() < 1560 && game.getBattlefieldView().player.isMovingRight()) {
            basketGunDone = true;
            game.getBattlefieldView().player.stopMoving();
            final Creature sprite = game.getSpriteFor(Actor.hero);
            final String script = """
                    text [city_soldier1_hero_yes_it_worked_1]""";
            sprite.runScript(sprite.scriptRunner, script);
            return true;
        } else if (!game.isDone(StoryFlag.ch1_dirk_fred_johnny_in_basement) && game.isDone(StoryFlag.ch1_pieter_has_camera) && game.isDone(StoryFlag.ch1_fred_has_gun) && game.getBattlefieldView().player.getX() > 1700 && game.getBattlefieldView().player.getX() < 1900) {
            game.getGameProgress().flags.markDone(StoryFlag.ch1_dirk_fred_johnny_in_basement);
        }
        return false;
    }
}
