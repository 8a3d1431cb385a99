/*
 * Keeps the player's creature in screen coordinates and turns them into map coordinates on demand.
 * Each step runs the base creature step first. When followHero is set and a battlefield view
 * exists, it scrolls the camera toward the hero and pulls posX and destX back by the amount
 * actually scrolled. A player walk starts with startMoving and ends on arrival, on stopMoving or
 * when a script takes over. Only during that walk is the battlefield trigger polled. Taps with an
 * item answer with an act string chosen from the selected item and story flags.
 */
package app.view.hero;

import android.graphics.Canvas;

import app.acting.Acting;
import app.scene.trigger.Trigger;
import app.view.GameView;
import app.view.actor.Actor;
import app.view.creature.Creature;
import app.view.story.StoryFlag;
import game.battlefield.BattlefieldController;
import game.battlefield.BattlefieldView;
import game.core.CreatureState;
import game.sprite.SpriteBounds;
import h.a.a.sprite.ItemType;

/**
 * The player's creature. Its posX is relative to the camera (scripts and taps give map x minus
 * getCameraCorrectedX()), so getX() adds the camera back. While it walks the camera follows it,
 * and while the player walks it (startMoving) the battlefield's trigger is polled every step.
 */
public class Hero extends Creature {
    /** Frame size and anchor (the feet) of the current picture. */
    public final SpriteBounds bounds = new SpriteBounds();
    /**
     * When false, step leaves the camera alone, so posX changes on screen as the hero walks.
     */
    public boolean followHero = true;
    /** A walk the player started is under way. */
    private boolean moving;

    public Hero(GameView view) {
        super(view, Actor.hero);
    }

    /** Frank in chapter one, Fred in his own clothes in chapter two. */
    @Override
    protected String defaultKey() {
        return view.getGameProgress().isChapterTwo() ? "fred_priv" : "hero";
    }

    @Override
    public int getX() {
        // For example, posX 300 with a camera-corrected x of 1200 gives map x 1500.
        return posX + view.getCameraCorrectedX();
    }

    /** Screen x. */
    public int getViewX() {
        return posX;
    }

    public String getCover() {
        return idleAnimation;
    }

    public boolean isMirrored() {
        // Only walkRight mirrors; idle and walkLeft pictures are drawn as they are.
        return state == CreatureState.walkRight;
    }

    public void startMoving() {
        moving = true;
    }

    /** Ends the player's walk where the hero stands, dropping the walk act and the walk up to a foe. */
    public void stopMoving() {
        moving = false;
        view.getBattlefieldView().pendingAction = null;
        stopWalking();
        scriptRunner.reset(false);
    }

    public boolean isMovingRight() {
        // Both checks need moving, so a walk driven by a script reports neither direction.
        return moving && state == CreatureState.walkRight;
    }

    public boolean isMovingLeft() {
        return moving && state == CreatureState.walkLeft;
    }

    public boolean atDestination() {
        // With no destination the hero counts as arrived; otherwise both coordinates must match
        // exactly.
        return !hasDestination || posX == destX && posY == destY;
    }

    /** A script takes over: the player's walk, and his walk up to a foe, are over. */
    @Override
    public void runScript(Acting runner, String script) {
        // Cleared before the script starts, so step stops polling the trigger while the script
        // runs.
        moving = false;
        view.getBattlefieldView().pendingAction = null;
        super.runScript(runner, script);
    }

    @Override
    public void step() {
        super.step();
        BattlefieldController battlefield = view.getBattlefieldView();
        BattlefieldView camera = battlefield.battlefieldView;
        if (followHero && camera != null) {
            // The camera keeps the hero mid-screen as far as the map allows; the hero keeps its
            // place on the map.
            int moved = camera.scrollBy(posX + imageProperties.halfWidth - view.getScreenRatios().width / 2);
            posX -= moved;
            // destX shifts with posX, so the walk still ends at the same map spot.
            destX -= moved;
        }
        // Polled after the camera update, so the trigger sees the hero's position after scrolling.
        Trigger trigger = battlefield.trigger;
        if (moving && trigger != null)
            trigger.isTriggered();
    }

    /** Tapped with an item: the hero's own act for it. */
    @Override
    public void onTap() {
        answer();
    }

    @Override
    public String act() {
        if (view.isSelectedItem(ItemType.logbook) && !view.isDone(StoryFlag.ch1_logbook_read))
            return "text [hero_use_logbook_read_1], done [" + StoryFlag.ch1_logbook_read + "]";
        // Returns null when no listed item applies. The logbook line stops matching once its flag
        // is done.
        if (view.isSelectedItem(ItemType.uniform))
            return "creature [self] key [fred_sol], text [hero_use_uniform_1], item remove [" + ItemType.uniform
                    + "], done [" + StoryFlag.ch2_fred_in_uniform + "]";
        return null;
    }

    @Override
    protected void arrived() {
        // Cleared before the base handling, so trigger polling ends with the walk.
        moving = false;
        super.arrived();
    }

    @Override
    public void updateSprite() {
        super.updateSprite();
        // Without a frame bitmap, bounds keep the previous picture's values.
        if (getFrameBitmap() != null) {
            bounds.width = getFrameBitmap().getWidth();
            bounds.anchorX = bounds.width / 2;
            // Anchor at the bottom centre. For width 81: anchorX is 40 and mirroredAnchorX is 41.
            bounds.mirroredAnchorX = bounds.width - bounds.anchorX;
            bounds.anchorY = getFrameBitmap().getHeight();
        }
    }

    /** Not drawn on battlefields that leave the hero out of sight. */
    @Override
    public void draw(Canvas canvas) {
        // The battlefield's data decides this on every draw, not once.
        if (view.getBattlefieldView().loader.battlefieldData.condition.isHeroVisible())
            super.draw(canvas);
    }
}
