/*
 * Gives battlefield creatures their tap behaviour and their opening scripts. The static helpers
 * idle, gone and lying build the script strings that subclasses pass to the constructor, and
 * script() hands that string back unchanged. A tap falls back to the Creature tap, reacts at once,
 * or starts the hero walking and parks this foe in the battlefield's shared pendingAction slot;
 * update() empties that slot and reacts once the hero stops. react() sends ordinary foes to
 * answer(), while doors run a load script on the hero's own script runner.
 */
package app.game.core.foe;

import android.graphics.Rect;

import app.view.GameView;
import app.view.actor.Actor;
import app.view.creature.Creature;
import app.view.story.StoryFlag;
import game.battlefield.Battlefield;
import game.battlefield.BattlefieldController;
import game.hero.Player;
import h.a.a.sprite.ItemType;
import h.a.a.sprite.Zone;

/**
 * A creature the battlefield loader places: its Actor, the zone its loader entry names (played on
 * spawn; null for most) and the opening script the loader parses and runs at once.
 * A tap on an *_exit or *_goto_* foe walks the hero up to it and then leads on; a tap on another
 * foe with the use action or an item walks him up to it and then plays its act (act()).
 */
public class Foe extends Creature {
    /**
     * Null for most foes; it is also what decides blocksInput.
     */
    public final Zone zone;
    private final String openingScript;

    public Foe(GameView view, Actor actor, Zone zone, String openingScript) {
        super(view, actor);
        this.zone = zone;
        this.openingScript = openingScript;
        // Scenery is never checkable; escape_wall_overlay, for example, contains "_overlay".
        checkable = !isScenery(actor.name());
        // a foe that starts walking on spawn holds up input while it moves
        blocksInput = zone != null && zone.name().endsWith("_walk");
    }

    /**
     * Opening script: place the foe and let it idle.
     */
    public static String idle(int x, int y) {
        // idle(1150, 500) gives "xy [1150 500], idle"; the bracket is later read by ActPosition.
        return "xy [" + x + " " + y + "], idle";
    }

    /**
     * Opening script of a foe that an act took away: placed, but neither drawn nor tapped until an
     * alive [actor] brings it back.
     */
    public static String gone(int x, int y) {
        // gone(10, 20) gives "xy [10 20], kill [self], idle".
        return "xy [" + x + " " + y + "], kill [self], idle";
    }

    /**
     * Opening script of a thing lying about: gone while the hero holds the item or once usedUp is done.
     */
    protected static String lying(GameView view, ItemType item, StoryFlag usedUp, int x, int y) {
        // Either condition alone is enough to pick gone over idle.
        return view.hasInventoryItem(item) || view.isDone(usedUp) ? gone(x, y) : idle(x, y);
    }

    /**
     * The act of a thing lying about: Use picks it up as the item (its opening script, lying(), leaves
     * it out once held or used up).
     */
    protected String pickUp(ItemType item) {
        // Any other selected item or action gives null; the kill names this foe's own actor.
        if (view.isSelectedItem(ItemType.use))
            return "item add [" + item + "], kill [" + actor + "]";
        return null;
    }

    /** Smoke, fire, overlays and titles are only shown, never tapped. */
    private static boolean isScenery(String name) {
        // "city_fire" ends with "_fire", and "escape_wall_overlay" contains "_overlay"; the last
        // three names must match exactly.
        return name.contains("_overlay") || name.contains("smoke") || name.endsWith("_fire") || name.contains("flames")
                || name.contains("explosion") || name.equals("chapter_title") || name.equals("hideout_shots")
                || name.equals("development");
    }

    public String script() {
        return openingScript;
    }

    /** Exits and *_goto_* foes lead elsewhere once the hero stands at them. */
    private boolean isDoor() {
        // "city_exit" ends with "_exit", and "city_goto_store" contains "_goto_".
        return actor.name().endsWith("_exit") || actor.name().contains("_goto_");
    }

    @Override
    public void onTap() {
        // With the walk action, a non-door gets the Creature tap; a door is entered whichever
        // action is selected.
        if (!isDoor() && view.getInventoryView().panel.selectedAction.isWalk()) {
            super.onTap();
            return;
        }
        BattlefieldController battlefield = view.getBattlefieldView();
        // a hero who already stands on it needs no walk
        if (Battlefield.getById(battlefield.stage).isHeroVisible()
                && !Rect.intersects(getBounds(false), battlefield.player.getBounds(false))) {
            // Walk first and react later, through pendingAction; only one foe can wait there, so a
            // second tap replaces the first.
            battlefield.player.walkToCreature(this, true);
            battlefield.player.startMoving();
            battlefield.pendingAction = this;
        } else {
            // Reached when the hero is hidden or already overlaps this foe, so there is nothing to
            // walk.
            react();
        }
    }

    @Override
    public void update() {
        super.update();
        BattlefieldController battlefield = view.getBattlefieldView();
        // Checked on every frame; it matches only while this foe waits and the hero has stopped.
        if (battlefield.pendingAction == this && !battlefield.player.isWalking()) {
            // Cleared before react() so that the reaction fires once.
            battlefield.pendingAction = null;
            react();
        }
    }

    /**
     * A foe answers with its act; a door leads on: an exit back to the scene map (which saves), a *_goto_&lt;place&gt; foe
     * to that battlefield, where the hero's act goes on with the arrival script.
     */
    public void react() {
        if (!isDoor()) {
            answer();
            return;
        }
        String name = actor.name();
        String script;
        if (name.endsWith("_exit")) {
            script = "load scene";
        } else {
            // "city_goto_store": "_goto_" starts at 4, plus 6 gives 10, so the place is "store".
            Battlefield target = Battlefield.byPlace(name.substring(name.indexOf("_goto_") + "_goto_".length()));
            script = "load battlefield [" + target.getId() + "], " + target.getArrival();
        }
        Player hero = view.getBattlefieldView().player;
        // Runs on the hero's runner, so the load and the arrival script belong to the hero's act,
        // not this foe's.
        hero.runScript(hero.scriptRunner, script);
    }
}
