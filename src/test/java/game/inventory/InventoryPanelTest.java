/*
 * Checks the inventory bar below a battlefield. Taps on its action and item slots choose what the
 * next battlefield tap does, the tooltip names the choice, and scripts add and remove items in
 * both the bar and the game progress. enter stores the controller and the bar in fields that every
 * other helper reads, so each test calls it first. Taps go through the real view, so coordinates
 * are screen pixels, with the bar at y 670.
 */
package game.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import org.junit.Test;

import app.view.actor.Actor;
import app.view.images.popups.Tooltip;
import app.view.progress.SceneType;
import game.battlefield.BattlefieldController;
import game.core.CreatureState;
import h.a.a.sprite.ItemType;
import velvora.studios.occupation.GameTestBase;

public class InventoryPanelTest extends GameTestBase {
    private BattlefieldController c;
    private InventoryPanel bar;

    private void enter(int id) {
        pass(200);
        view.splashView.visible = false;
        view.startBattlefield(id, SceneType.scene, false);
        c = view.battlefieldView;
        bar = view.inventoryView.panel;
        // Polls at most 50 times, 200 ms apart, about 10 s, and then goes on even if the actors
        // are still busy.
        for (int i = 0; i < 50; i++) {
            pass(200);
            if (!waiting()) {
                break;
            }
        }
    }

    /** isWaitingForActors, read while the render thread moves the actors. */
    private boolean waiting() {
        try {
            // Reads the view's current battlefield, not the stored one, and treats a read that
            // collides with the render thread as still waiting.
            return view.battlefieldView.isWaitingForActors();
        } catch (RuntimeException e) {
            return true;
        }
    }

    private void tapIn(Rect r) {
        tap(r.centerX(), r.centerY());
    }

    private String tooltip() {
        Tooltip t = c.hud.tooltip;
        // Gives null when the tooltip is hidden, so an assert can tell "nothing shown" from a
        // text.
        return t.visible ? t.layout.getText().toString() : null;
    }

    private void script(String act) {
        c.player.runScript(c.player.scriptRunner, act);
        // The pause lets the act's item changes reach the bar before the asserts.
        pass(200);
    }

    @Test
    public void barTapsSelectActionsAndCurrentChapterSlotsAndScriptsAddAndRemoveItems() {
        enter(2);
        script("item add [uniform], item add [gun]");
        // An added item appears in both the bar and the game progress.
        assertTrue(bar.hasItem(ItemType.gun) && view.gameProgress.itemTypes.contains(ItemType.gun));
        tapIn(bar.heroAction.rect);
        assertSame(bar.heroAction, bar.selectedAction);
        assertEquals("Walk", tooltip());
        // the chapter 2 uniform takes no slot in chapter 1: the gun has the first
        InventoryItem gun = bar.items.get(1);
        // bar.startOffset + 50 hits the first item slot, which holds the gun here.
        tap(bar.startOffset + 50, 670);
        assertSame(gun, bar.selectedAction);
        assertEquals("Gun", tooltip());
        // the empty part of the bar takes the tap: the hero stays
        tap(1000, 670);
        assertFalse(c.player.isWalking());
        // the gun used on Dirk: the hero walks up to him, a marker shows where the tap hit
        Rect dirk = c.actors.find(Actor.dirk).getBounds(true);
        tap(dirk.centerX(), dirk.centerY());
        assertSame(c.actors.find(Actor.dirk), c.pendingAction);
        assertEquals(CreatureState.walkRight, c.player.state);
        // Using an item on a foe sets him as the pending action and shows a marker, unlike a plain
        // ground tap.
        assertNotNull(c.clickMarker);
        script("item remove [gun]");
        assertFalse(bar.hasItem(ItemType.gun) || view.gameProgress.itemTypes.contains(ItemType.gun));
        // Removing the selected item also drops the selection back to the default.
        assertSame(bar.defaultSelection, bar.selectedAction);
    }

    @Test
    public void whereTheBattlefieldHidesTheHeroOnlyUseAndHintsTakeTaps() {
        // Battlefield 10 hides the hero, so tapping the hero action and then an item leaves the
        // primary action selected and shows no tooltip.
        enter(10);
        bar.addItem(ItemType.logbook);
        bar.refresh();
        tapIn(bar.heroAction.rect);
        tapIn(bar.items.get(0).rect);
        assertSame(bar.primaryAction, bar.selectedAction);
        assertNull(c.hud.tooltip);
    }

    @Test
    public void whileAnActionIsPendingTheBarLetsTapsThrough() {
        enter(2);
        Rect door = c.actors.find(Actor.store_exit).getBounds(true);
        tap(door.centerX(), door.centerY());
        assertNotNull(c.pendingAction);
        // With an action pending, the bar tap still selects the primary action but also reaches
        // the battlefield.
        tapIn(bar.heroAction.rect);
        assertSame(bar.primaryAction, bar.selectedAction);
        // the tap walked the hero there instead
        assertNull(c.pendingAction);
        assertTrue(c.player.scriptRunner.act.startsWith("dest xy ["));
    }
}
