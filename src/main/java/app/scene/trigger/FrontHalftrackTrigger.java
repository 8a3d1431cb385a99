/*
 * Runs the hero death script when the halftrack's position is more than sightRange beyond the
 * player's while x is below 1614, and past x 2892 it instead marks the front checkpoint flag once.
 * The halftrack sprite is looked up lazily at the end of each poll while it is still null, so the
 * death check can fire only from the second poll on. This trigger never stops the player and
 * always returns false.
 */
package app.scene.trigger;

import app.view.GameView;
import app.view.creature.Creature;
import app.view.actor.Actor;
import app.view.story.StoryFlag;
import toolkit.ui.screen.scale.ScreenScale;

public class FrontHalftrackTrigger implements Trigger {

    private final GameView game;
    private final int sightRange;
    private Creature halftrack;

    public FrontHalftrackTrigger(final GameView game) {
        this.game = game;
        // 800 is scaled for the current screen.
        sightRange = (int) ScreenScale.xs(800, game);
        halftrack = null;
    }

    @Override
    public boolean isTriggered() {
        if ((halftrack != null) &&
                (game.getBattlefieldView().player.getX() < 1614) &&
                (game.getBattlefieldView().player.getPosition() + sightRange < halftrack.getPosition())) {
            // front_halftrack spotted Fred
            final Creature sprite = game.getSpriteFor(Actor.hero);
            final String script =
                    """
                            sound [general_sniper1], animate die times [1][default], move idle [fred_front_dead], system interrupt_youre_dead [true], idle""";
            sprite.runScript(sprite.scriptRunner, script);
        } else if (!game.isDone(StoryFlag.ch2_front_checkpoint_reached) && game.getBattlefieldView().player.getX() > 2892) {
            game.getGameProgress().flags.markDone(StoryFlag.ch2_front_checkpoint_reached);
        }
        if (halftrack == null) {
            halftrack = game.getSpriteFor(Actor.front_halftrack);
        }
        return false;
    }
}
