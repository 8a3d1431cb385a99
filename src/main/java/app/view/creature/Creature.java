/*
 * Joins script playing, walking and frame drawing for every battlefield creature. update is the
 * per-frame driver: it refreshes ready, takes one walking step and reports arrival, and falls back
 * to the idle loop when nothing scripted is showing. It then advances the animation every second
 * tick and picks the frame. The act moves on through arrived for dest steps and setAnimating for
 * animate, pause and idle steps, both of which call advanceScript. Subclasses override act to
 * answer items.
 */
package app.view.creature;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.acting.Acting;
import app.acting.ActionType;
import app.view.GameView;
import app.view.actor.Actor;
import app.view.actors.Renderable;
import app.view.audio.Effect;
import app.view.hero.Hero;
import game.core.CreatureState;
import game.engine.core.action.type.LastFrameType;
import game.engine.core.sprite.widget.listener.AnimationEndListener;
import game.sprite.effect.particle.ParticlePosition;
import game.sprite.magic.MagicType;
import h.a.a.sprite.Animation;
import h.a.a.sprite.BitmapCache;
import h.a.a.sprite.ImageProperties;
import h.a.a.sprite.ItemType;
import h.a.a.sprite.Zone;

/**
 * A creature on the battlefield, hero or foe: it acts its script (scriptRunner), walks to a
 * destination at its speed, faces left or right and draws the current frame of its animation.
 * Pictures are the zones <key>_<animation>; the key is the actor's name unless a script sets one.
 * Foes keep posX in map pixels; the hero keeps it relative to the camera (see Hero).
 */
public class Creature implements Renderable {
    /** Update ticks per animation frame. */
    private static final int TICKS_PER_FRAME = 2;

    public final GameView view;
    public final Actor actor;
    public final Acting scriptRunner;
    /**
     * Receives each new animation through show; its width and comparatorHeight feed beside-walking
     * and the draw order.
     */
    public final ImageProperties imageProperties = new ImageProperties();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /** The animation on show; scripted ones are marked showing until they play out. */
    public Animation animation;
    /** False once killed or merged into the background: no longer drawn or tapped. */
    public boolean alive = true;
    /** Updated by the render loop. */
    public boolean active = true;
    /** Taps reach it. */
    public boolean checkable = true;
    /** While it acts, the player waits (see isAi). */
    public boolean blocksInput;
    /** No act running: free for what comes next. Refreshed every update. */
    public boolean ready = true;
    /**
     * walkRight selects the right-hand frames in updateSprite; every other state uses the
     * left-hand frames.
     */
    public CreatureState state = CreatureState.walkLeft;
    public int posX;
    public int posY;
    /**
     * Added to x both when drawing and in getBounds; nothing here changes it.
     */
    public int offsetX;
    public int destX;
    public int destY;
    public String idleAnimation;
    public String walkAnimation;
    /**
     * Counts update calls since advanceActing last reset it.
     */
    public int animationTick;
    protected int speed;
    protected boolean hasDestination;
    /**
     * The base of every zone name; it is set only through setKey, so the idle and walk names
     * always follow it.
     */
    private String key;
    /**
     * Cached by updateSprite; while it is null, draw skips the creature and getBounds has no size.
     */
    private Bitmap frame;

    public Creature(GameView view, Actor actor) {
        this.view = view;
        this.actor = actor;
        // Copied at construction, so setSpeed changes only this creature; restoreDefault reads the
        // speed back from the actor.
        this.speed = actor.getSpeed();
        setKey(defaultKey());
        this.scriptRunner = new Acting(this, view);
    }

    /** The key the pictures start from. */
    protected String defaultKey() {
        return actor.name();
    }

    public String getName() {
        return key;
    }

    /** Another picture set: its idle and walk animations become the defaults. */
    public void setKey(String key) {
        this.key = key;
        this.idleAnimation = key + "_idle";
        this.walkAnimation = key + "_walk";
    }

    public boolean isHero() {
        return actor.isHero();
    }

    public boolean isAi() {
        // The hero never counts as AI, even with blocksInput set.
        return !isHero() && blocksInput;
    }

    /** Map x. */
    public int getX() {
        return posX;
    }

    public int getOffsetX() {
        return offsetX;
    }

    /** Screen x. */
    public int getPosition() {
        return getX() - view.getCameraCorrectedX();
    }

    public int getDestX() {
        return destX;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    // ------------------------------------------------------------------------------------ acting

    /**
     * Starts a new act at once; a walk under way ends where the creature stands (an act that
     * walks gives its own dest). An empty act leaves the current one running.
     */
    public void runScript(Acting runner, String script) {
        // A parse that yields null changes nothing. The walk stopped belongs to runner.creature,
        // which in answer is the hero and not this creature.
        if (runner.parse(script) != null) {
            runner.creature.stopWalking();
            runner.advance();
        }
    }

    protected void stopWalking() {
        hasDestination = false;
        // The destination is pulled in to the current spot, so nothing reading destX still sees
        // the abandoned target.
        destX = posX;
        destY = posY;
    }

    /** The creature takes its turn: it is updated again and its animation clock restarts. */
    public void advanceActing() {
        active = true;
        animationTick = 0;
    }

    /** Goes on with the act where it waits (a fade finished, an animation played out, a walk arrived). */
    public void advanceScript() {
        // At the end of the act nothing happens, and the creature is not reactivated.
        if (scriptRunner.hasNextAction()) {
            advanceActing();
            scriptRunner.advance();
        }
    }

    /** The type of the action the act stands at, or null. */
    private ActionType currentStep() {
        Acting acting = scriptRunner;
        // An actIndex below 0 or past the last action yields null, and callers then match no step.
        if (acting.hasActions() && acting.actIndex >= 0 && acting.actIndex < acting.actions.size())
            return acting.actions.get(acting.actIndex).type;
        return null;
    }

    /** call [default]: key, speed and opacity as at the start. */
    public void restoreDefault() {
        setKey(defaultKey());
        // Resets to the actor's speed, undoing any setSpeed.
        speed = actor.getSpeed();
        paint.setAlpha(255);
        // Runs after setKey, so the idle loop shown belongs to the default key.
        resetAnimation();
    }

    public void playSound(Effect effect) {
        view.playEffect(effect);
    }

    /** A particle effect of the zone, starting here and drawn with this creature. */
    public void castMagic(MagicType magic, Zone zone) {
        view.getBattlefieldView().spawnParticle(new ParticlePosition(getX(), posY, this), magic.kind, zone);
    }

    // ---------------------------------------------------------------------------------- walking

    public void setDestination(int x, int y) {
        destX = x;
        destY = y;
        hasDestination = true;
    }

    public boolean hasDestination() {
        return hasDestination;
    }

    public boolean isWalking() {
        return hasDestination;
    }

    /** Faces toward the map x given (-9999 and 9999 turn it left and right). */
    public void moveToX(int x) {
        // An equal x keeps the current facing; only state changes, and no walk starts.
        if (x < getX())
            state = CreatureState.walkLeft;
        else if (x > getX())
            state = CreatureState.walkRight;
    }

    public void faceDestination() {
        if (destX < posX)
            state = CreatureState.walkLeft;
        else if (destX > posX)
            state = CreatureState.walkRight;
    }

    /** Walks to x (in its own posX terms) at its current height. */
    public void walkTo(int x) {
        // posY stays the target height, so only x changes along the walk.
        setDestination(x, posY);
        faceDestination();
    }

    /** Walks to the other creature: onto its x, or up to its near side when beside. */
    public void walkToCreature(Creature other, boolean beside) {
        int x = other.getX();
        // Example: this creature at 100 and 80 wide, the other at 300, gives 220, just left of it.
        // This creature at 500, the other 60 wide, gives 360, its right edge.
        if (beside)
            x = getX() < x ? x - imageProperties.width : x + other.imageProperties.width;
        // Subtracting getX() - posX turns the map x into posX terms; in this class the two are
        // equal, so the difference is 0 unless a subclass overrides getX.
        walkTo(x - (getX() - posX));
    }

    /** One walking step of `speed` virtual units toward the destination; arriving clears it. */
    public void step() {
        // Speed is converted per axis, and the floor of 1 keeps a walk moving when the conversion
        // rounds to 0.
        int stepX = Math.max(1, view.toScreenX(speed));
        int stepY = Math.max(1, view.toScreenY(speed));
        // The step is clamped to the remaining distance so the walk lands exactly: at 15 px a
        // step, posX 100 to destX 120 goes to 115, then 120.
        posX += Math.max(-stepX, Math.min(stepX, destX - posX));
        posY += Math.max(-stepY, Math.min(stepY, destY - posY));
        if (posX == destX && posY == destY)
            hasDestination = false;
    }

    /** A walk ended: a dest step of the act is done. */
    protected void arrived() {
        // A walk not driven by a dest step, such as one from a tap, ends without touching the act.
        if (currentStep() == ActionType.dest)
            advanceScript();
    }

    // ------------------------------------------------------------------------------- animation

    /** A new animation of zone <key>_<suffix>, put on show. */
    public Animation getAnimation(String suffix) {
        // For example, key wc_sink and suffix idle give the zone wc_sink_idle, which must exist.
        Animation animation = new Animation(Zone.valueOf(getName() + "_" + suffix));
        animation.listener = new AnimationEndListener(this);
        show(animation);
        return animation;
    }

    private void show(Animation animation) {
        this.animation = animation;
        imageProperties.setAnimation(animation);
    }

    /** Shows the zone as a quiet loop unless that loop already shows. */
    private void showLoop(String zoneName) {
        Animation current = animation;
        // A quiet loop of that zone already on show is kept, so calling this every update does not
        // restart it at its first frame. A scripted animation of the same zone that is still
        // showing gets replaced.
        if (current != null && !current.showing && current.imageType.name().equals(zoneName))
            return;
        Animation loop = new Animation(Zone.valueOf(zoneName)).setPlayMode(LastFrameType.repeat, null);
        // Marked not showing, so update treats it as background and may replace it.
        loop.showing = false;
        show(loop);
    }

    /** Called by the animation's end listener after its last pass. */
    public void setAnimating(boolean animating) {
        // With animating true, or no animation at all, nothing changes.
        if (animating || animation == null)
            return;
        animation.showing = false;
        ActionType step = currentStep();
        // Only these step types wait on an animation's end; any other step ignores it.
        if (step == ActionType.animate || step == ActionType.pause || step == ActionType.idle)
            advanceScript();
    }

    /** unmove idle: back to <key>_idle. */
    public void setIdle() {
        // idleAnimation is public, so this restores the name however it was changed.
        idleAnimation = getName() + "_idle";
        resetAnimation();
    }

    /** Drops a scripted animation and shows the idle loop. */
    public void resetAnimation() {
        // Cleared first, so an animation already of the idle zone is kept rather than rebuilt.
        if (animation != null)
            animation.showing = false;
        showLoop(idleAnimation);
        updateSprite();
    }

    public void update() {
        // ready reflects the act as it stands before this update's step.
        ready = !scriptRunner.hasActions();
        if (hasDestination) {
            showLoop(walkAnimation);
            step();
            // Arrival is reported in the same update in which the last step lands.
            if (!hasDestination)
                arrived();
        }
        // A walk, or a scripted animation still showing, keeps the idle loop away.
        if (!hasDestination && (animation == null || !animation.showing))
            showLoop(idleAnimation);
        // Ticks 2, 4 and 6 advance the frame. animation is never null here, because the walk or
        // idle loop fills it in when it is missing.
        if (++animationTick % TICKS_PER_FRAME == 0)
            animation.advance();
        updateSprite();
    }

    // --------------------------------------------------------------------------------- drawing

    /** Picks the current frame, mirrored when it faces right. */
    public void updateSprite() {
        if (animation == null)
            return;
        BitmapCache cache = view.getBattleImageMap();
        String zone = animation.imageType.name();
        // The cache returns the zone's frames scaled through imageProperties, facing right or left
        // by state.
        Bitmap[] frames = state == CreatureState.walkRight ? cache.loadRightFrames(zone, imageProperties)
                : cache.loadLeftFrames(zone, imageProperties);
        // A frameCode below 0 uses frame 0, and codes past the end wrap: 7 with 6 frames picks
        // frame 1.
        frame = frames[Math.max(0, animation.frameCode) % frames.length];
    }

    public Bitmap getFrameBitmap() {
        return frame;
    }

    /** The frame's rectangle on screen (true) or on the map (false). */
    public Rect getBounds(boolean onScreen) {
        // Screen bounds shift by the camera and map bounds do not; offsetX applies to both.
        int left = (onScreen ? getPosition() : getX()) + offsetX;
        int width = frame == null ? 0 : frame.getWidth();
        int height = frame == null ? 0 : frame.getHeight();
        return new Rect(left, posY, left + width, posY + height);
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawn at screen x plus offsetX, matching getBounds(true).
        if (alive && frame != null)
            canvas.drawBitmap(frame, getPosition() + offsetX, posY, paint);
    }

    /**
     * The act the hero plays when the selected action or item (view.isSelectedItem) is used on
     * this creature; null when it has none.
     */
    public String act() {
        // Subclasses return a script string here, as TankcrewGateFoe and ThomasFoe do.
        return null;
    }

    /** The selected action or item is used on it: the hero plays its act, or says he can't. */
    public void answer() {
        String act = act();
        // The fallback line depends on whether the plain use action or an item is selected.
        if (act == null)
            act = view.isSelectedItem(ItemType.use) ? "text [general_hero_cant_use_1]" : "text [general_hero_cant_use_item_1]";
        Hero hero = view.getBattlefieldView().player;
        // a scripted act, as the loader's: its end refreshes the bar, so an item given away is no longer selected
        hero.scriptRunner.paused = true;
        hero.runScript(hero.scriptRunner, act);
    }

    /** Tapped with the selected action: walk takes the hero up to it, anything else turns him to it. */
    public void onTap() {
        Hero hero = view.getBattlefieldView().player;
        if (view.getInventoryView().panel.selectedAction.isWalk()) {
            // With beside true, the hero stops at this creature's near side rather than on its x.
            hero.walkToCreature(this, true);
            hero.startMoving();
        } else {
            // The hero only turns: moveToX sets his facing and starts no walk.
            hero.moveToX(getX());
        }
    }

    @Override
    public String toString() {
        // Reads like wc_sink{wc_sink x=200 y=75}; after setKey, the new key shows inside the
        // braces.
        return actor + "{" + key + " x=" + posX + " y=" + posY + "}";
    }
}
