/*
 * Drives the store area with three checks in fixed order, and each stops the player and returns
 * true when it matches. Walking right past 1803 before Johnny greets and before the basement flag
 * starts a hero and Johnny exchange. The left edge below 90 and the map end while moving right act
 * as walls. Walking right past 1400 with an unread logbook gives a reminder.
 */
package app.scene.trigger;

import app.view.GameView;
import app.view.creature.Creature;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;
import app.view.story.StoryFlag;

public class StoreAreaTrigger implements Trigger {

    private final GameView game;

    public StoreAreaTrigger(final GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        if (game.getBattlefieldView().player.isMovingRight() && game.getBattlefieldView().player.getX() > 1803 && !game.isDone(StoryFlag.ch1_johnny_greets_hero) && !game.isDone(StoryFlag.ch1_dirk_fred_johnny_in_basement)) {
            game.getBattlefieldView().player.stopMoving();
            {
                final Creature sprite = game.getSpriteFor(Actor.hero);
                final String script =
                        "wait, dir [right], text [store_johnny_greets_hero_2], done [" + StoryFlag.ch1_johnny_greets_hero + "], " +
                                "proceed [" + Actor.johnny + "]" +
                                ", idle";
                sprite.runScript(sprite.scriptRunner, script);
            }
            {
                final Creature sprite = game.getSpriteFor(Actor.johnny);
                // Johnny speaks first and hands over to the hero, which replies, marks the greet
                // flag and proceeds back; Johnny then moves to 1415,75, becomes not checkable and
                // loops an idle and listen cycle from mark 1 via go [1].
                final String script = """
                        sound [general_horn1], move idle [johnny_talk], idle, text [store_johnny_greets_johnny_1], proceed [hero], wait, unmove idle, xy [1415, 75], creature [self][checkable][false], mark [1], move idle [johnny_idle], animate idle times [70][default], animate listen [1 1 1 1 1 2 2 2 3], animate listen times [50][default], animate listen [3 2 2 1 1 1 1 1], go [1]""";
                sprite.runScript(sprite.scriptRunner, script);
            }
            // && binds tighter than ||, so this reads as the left edge while moving left, or the
            // map end while moving right.
            return true;
        } else if (game.getBattlefieldView().player.getX() < 90 && game.getBattlefieldView().player.isMovingLeft() ||
                game.getBattlefieldView().mapEnd.isAtEnd(game.getBattlefieldView().player) && game.getBattlefieldView().player.isMovingRight()) {
            game.getBattlefieldView().player.stopMoving();
            return true;
        } else if (game.getBattlefieldView().player.getX() > 1400 && game.getBattlefieldView().player.isMovingRight() && game.hasInventoryItem(ItemType.logbook) && !game.isDone(StoryFlag.ch1_logbook_read)) {
            game.getBattlefieldView().player.stopMoving();
            {
                final Creature sprite = game.getSpriteFor(Actor.hero);
                final String script = "move idle [hero_focus], idle, text [hero_use_logbook_forgetting_1], unmove idle";
                sprite.runScript(sprite.scriptRunner, script);
            }
            return true;
        }
        return false;
    }
}
