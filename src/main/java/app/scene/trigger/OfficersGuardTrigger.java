/*
 * Guards the officers' area with four checks in fixed order, and the first match stops the player
 * and returns true. Going right past 480 before the guard lets pass sends the hero back to x 389
 * while the guard points and speaks. Going left under 800 with the hammer before the repair crew
 * has it gives a reminder. After the hammer is handed over, going right past 2777 is blocked until
 * the officers and repair crew are gone, and the map end gets the general line.
 */
package app.scene.trigger;

import app.view.GameView;
import app.view.creature.Creature;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;
import app.view.story.StoryFlag;

public class OfficersGuardTrigger implements Trigger {

    private final GameView game;

    public OfficersGuardTrigger(final GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        if (game.getBattlefieldView().player.getX() > 480 && game.getBattlefieldView().player.isMovingRight() && !game.isDone(StoryFlag.ch1_officers_guard_lets_pass)) {
            game.getBattlefieldView().player.stopMoving();
            {
                final Creature sprite = game.getSpriteFor(Actor.hero);
                // The hero waits first; the guard script proceeds to the hero after its line, and
                // the hero then walks back.
                final String script = "wait, dest x [389], idle";
                sprite.runScript(sprite.scriptRunner, script);
            }
            {
                final Creature sprite = game.getSpriteFor(Actor.officers_guard);
                final String script = "animate idle [1 4 2], move idle [officers_guard_point], text [officers_guard_no_pass_1], proceed [hero], pause [5], animate idle [2 4 1], move idle [officers_guard_idle]";
                sprite.runScript(sprite.scriptRunner, script);
            }
            return true;
        } else if (game.getBattlefieldView().player.getX() < 800 && game.getBattlefieldView().player.isMovingLeft() && game.hasInventoryItem(ItemType.hammer) && !game.isDone(StoryFlag.ch1_repair_crew_received_hammer)) {
            game.getBattlefieldView().player.stopMoving();
            {
                final Creature sprite = game.getSpriteFor(Actor.hero);
                final String script = "move idle [hero_focus], idle, text [officers_hero_forgets_to_give_hammer_1], unmove idle";
                sprite.runScript(sprite.scriptRunner, script);
            }
            return true;
        } else if (game.isDone(StoryFlag.ch1_repair_crew_received_hammer) && !game.isDone(StoryFlag.ch1_officers_and_repair_gone) && game.getBattlefieldView().player.getX() > 2777 && game.getBattlefieldView().player.isMovingRight()) {
            // Only a stop with no script, so the player stays blocked while those flags hold.
            game.getBattlefieldView().player.stopMoving();
            return true;
        } else if (game.getBattlefieldView().mapEnd.isAtEnd(game.getBattlefieldView().player)) {
            game.getBattlefieldView().player.stopMoving();
            final Creature sprite = game.getSpriteFor(Actor.hero);
            final String script = "text [general_hero_end_of_map]";
            sprite.runScript(sprite.scriptRunner, script);
            return true;
        }
        return false;
    }
}
