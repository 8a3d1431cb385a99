/*
 * Checks the hero's walk on the repair map against four cases in a fixed order and reacts to the
 * first one that matches. The cases are the repair guard blocking the way left, the first sighting
 * of the tiger, a reminder when heading right past the guard with a camera while the tiger mission
 * is unfinished, and the map end. Each match stops the player, starts a script on one or more
 * creatures and returns true. With no match the method returns false and the player keeps moving.
 */
package app.scene.trigger;

import app.view.GameView;
import app.view.actor.Actor;
import app.view.creature.Creature;
import app.view.story.StoryFlag;
import h.a.a.sprite.ItemType;

public class RepairGuardTrigger implements Trigger {

    public final GameView game;

    public RepairGuardTrigger(final GameView game) {
        this.game = game;
    }

    /**
     * The guard case is tested before the tiger case, so at x below 1287 without
     * ch1_repair_guard_lets_pass the guard blocks the hero and the tiger scene does not run.
     */
    @Override
    public boolean isTriggered() {
        // the repair guard stops the hero until he lets him pass
        if (game.getBattlefieldView().player.getX() < 2372 && !game.isDone(StoryFlag.ch1_repair_guard_lets_pass) && game.getBattlefieldView().player.isMovingLeft()) {
            game.getBattlefieldView().player.stopMoving();
            Creature hero = game.getSpriteFor(Actor.hero);
            hero.runScript(hero.scriptRunner, "wait, idle");
            Creature guard = game.getSpriteFor(Actor.repair_guard);
            // Both scripts start together: the hero's opens with wait and the guard's ends with
            // proceed [hero].
            guard.runScript(guard.scriptRunner,
                    "animate idle [1 4 5], move idle [repair_guard_halt], text [repair_guard_no_pass_1], animate idle [5 4 1], unmove idle, idle, proceed [hero]");
            return true;
        }

        // tiger shows
        if (game.getBattlefieldView().player.getX() < 1287 && !game.isDone(StoryFlag.ch1_hero_saw_tiger) && game.getBattlefieldView().player.isMovingLeft()) {
            game.getBattlefieldView().player.stopMoving();
            Creature hero = game.getSpriteFor(Actor.hero);
            // The done step names ch1_hero_saw_tiger, the same flag this case tests.
            hero.runScript(hero.scriptRunner, "move idle [hero_focus]"
                    + ", idle, sound [general_drums1]"
                    + ", text [repair_tiger_use_suprised_by_tiger_1]"
                    + ", done [" + StoryFlag.ch1_hero_saw_tiger + "]"
                    + ", unmove idle");
            return true;
        }

        // past the repair guard with a camera, but the tiger mission is not completed yet
        if (game.getBattlefieldView().player.getX() > 2000 && game.getBattlefieldView().player.isMovingRight()
                && !game.isDone(StoryFlag.ch1_mission_completed_tiger)
                && game.isDone(StoryFlag.ch1_repair_guard_lets_pass)
                && game.hasInventoryItem(ItemType.camera)) {
            game.getBattlefieldView().player.stopMoving();
            Creature hero = game.getSpriteFor(Actor.hero);
            hero.runScript(hero.scriptRunner, "move idle [hero_think]"
                    + ", idle, text [repair_tiger_use_forgetting_tiger_photo_1]"
                    + ", unmove idle");
            return true;
        }

        // generic end
        if (game.getBattlefieldView().mapEnd.isAtEnd(game.getBattlefieldView().player) && game.getBattlefieldView().player.isMovingLeft()) {
            game.getBattlefieldView().player.stopMoving();
            Creature hero = game.getSpriteFor(Actor.hero);
            hero.runScript(hero.scriptRunner, "text [general_hero_end_of_map]");
            return true;
        }

        return false;
    }

}
