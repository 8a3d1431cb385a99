/*
 * Walls the player at x 132 when moving left, and otherwise plays Thomas's first meeting once,
 * when the player walks left below 1570 before the introduced flag is set. Thomas's script waits,
 * then talks, adds the uniform item, marks the flag and proceeds to the hero. The hero walks to x
 * 1160, faces left, proceeds to Thomas, waits, and then shows the battlefield buttons again. The
 * wall check comes first, so below 132 the meeting does not start.
 */
package app.scene.trigger;

import app.view.GameView;
import app.view.creature.Creature;
import app.view.actor.Actor;
import h.a.a.sprite.ItemType;
import app.view.story.StoryFlag;

public class ThomasIntroTrigger implements Trigger {

    final private GameView game;

    public ThomasIntroTrigger(final GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        if (game.getBattlefieldView().player.getX() < 132 && game.getBattlefieldView().player.isMovingLeft()) {
            game.getBattlefieldView().player.stopMoving();
            return true;
        } else if (!game.isDone(StoryFlag.ch2_thomas_introduced) && game.getBattlefieldView().player.getX() < 1570 && game.getBattlefieldView().player.isMovingLeft()) {
            {
                final Creature sprite = game.getSpriteFor(Actor.thomas);
                // The uniform comes from the script's item add step, so it reaches the inventory
                // only when Thomas's script gets to that point.
                final String script = "wait, dir [right], move idle [thomas_cool], idle, text [medic_firsttime_thomas_1], text [medic_firsttime_thomas_2], animate cool [1 2 3], move idle [thomas_side], text [medic_firsttime_thomas_3a], text [medic_firsttime_thomas_3b], animate talk [1 2 3], move idle [thomas_talk], idle, text [medic_firsttime_thomas_4], animate talk [3 2 1], move idle [thomas_side], text [medic_firsttime_thomas_5], item add ["
                        + ItemType.uniform + "], animate cool [3 2 1], move idle [thomas_cool], done ["
                        + StoryFlag.ch2_thomas_introduced + "], proceed [hero]";
                sprite.runScript(sprite.scriptRunner, script);
            }
            {
                final Creature sprite = game.getSpriteFor(Actor.hero);
                final String script = "dest x [1160], dir [left], idle, proceed [" + Actor.thomas
                        + "], wait, system show_battlefield_buttons [true], idle";
                sprite.runScript(sprite.scriptRunner, script);
            }
            return true;
        }
        return false;
    }
}
