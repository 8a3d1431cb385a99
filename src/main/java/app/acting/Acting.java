/*
 * Turns a creature's act, a script of action words and their arguments, into a list of Action
 * objects and runs them against that creature, other creatures, the battlefield, the game's
 * progress, its sound and its inventory. parse() fills the list and leaves actIndex at -1, so
 * nothing runs until advance() is called. Each advance() runs one action and keeps going through
 * the following ones while the action just run reports isAutoNextAction(). The first action that
 * does not ends the call, and a later advance() picks up from there. Running past the last action
 * calls reset(true), which tells the ActingListener. proceed, text and go actions reach into other
 * creatures' Acting objects or call advance() again from inside it.
 */
package app.acting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import common.Utils;
import app.view.GameView;
import app.view.ToastRunnable;
import h.a.a.ads.Analytics;
import app.view.creature.Creature;
import app.view.actor.Actor;
import game.audio.AmbiancePlayer;
import game.audio.AmbianceTrack;
import game.audio.AudioKind;
import app.view.audio.Effect;
import game.audio.LoopMode;
import game.audio.PlayMode;
import game.balloon.Balloon;
import game.battlefield.BattlefieldController;
import game.battlefield.BattlefieldView;
import game.battlefield.Background;
import game.battlefield.EndState;
import game.engine.core.action.type.LastFrameType;
import game.core.CreatureState;
import app.view.hero.Hero;
import app.view.screen.BitmapGoodies;
import app.view.screen.FontAssets;
import game.graphics.FontType;
import app.view.screen.ScreenPositions;
import game.hud.FadeOverlay;
import game.inventory.InventoryPanel;
import game.inventory.InventoryItem;
import h.a.a.sprite.ItemType;
import game.progress.GameFlags;
import app.game.core.progress.ProgressItem;
import app.view.progress.SceneType;
import game.progress.StateSet;
import app.view.story.StoryFlag;
import game.save.SaveManager;
import app.view.util.Randoms;
import app.view.util.DrawUtils;
import h.a.a.sprite.Animation;
import h.a.a.sprite.BitmapCache;
import h.a.a.sprite.ImageProperties;
import h.a.a.sprite.Zone;
import game.sprite.magic.MagicType;
import app.view.images.popups.Announcement;
import game.sprite.text.AnnouncementSpec;
import velvora.studios.occupation.GameActivity;

public class Acting {

    /**
     * The creature every action works on unless an action names another target. It is also handed
     * to the parser, whose creature supplies the activity for the toast in parse().
     */
    public final Creature creature;
    public final GameView game;
    /**
     * One parser serves every parse(). Its index and act are overwritten at the start of each
     * parse, so two parses on one Acting must not interleave.
     */
    public final ActParser parser;

    /**
     * Gets onSkip() after skip() and onReset() when reset(true) clears the act. It may stay null,
     * and every call checks for that.
     */
    public ActingListener listener;
    /**
     * Trimmed act text, or null once reset() has run. jumpToMark searches this text for "mark
     * [name]" before jumping, and logCamera prints it.
     */
    public String act;
    /**
     * Parsed actions in act order. It is null before the first parse and again after reset().
     */
    public List<Action> actions;
    /**
     * Index of the action being run. parse() sets it to -1 so the first advance() lands on 0, and
     * it passes the last index just before reset() is called.
     */
    public int actIndex;
    /**
     * Read only in two places: hasAct() requires it to be set, and reset() refreshes the inventory
     * when it is.
     */
    public boolean paused;
    /**
     * The facing handed over with the act to the next battlefield (load); the resumed act gives it
     * to its creature.
     */
    public CreatureState state;
    /**
     * When the act was parsed (elapsedRealtime); a carried-over act keeps its own.
     */
    public long timer;

    /**
     * Starts with no act, no actions and not paused. timer and state keep their defaults until
     * parse() or a battlefield load sets them.
     */
    public Acting(Creature creature, GameView game) {
        this.creature = creature;
        this.game = game;
        this.parser = new ActParser(this.creature);
        this.listener = null;
        this.act = null;
        this.actions = null;
        this.paused = false;
    }

    /**
     * Returns the action at actIndex while actions exist, else null. Right after parse() actIndex
     * is -1, so this must only be called once advance() has run.
     */
    public Action currentAction() {
        if (hasActions())
            return this.actions.get(this.actIndex);
        else
            return null;
    }

    /**
     * True only while an act is held and the runner is also paused. An act that runs unpaused
     * reports false.
     */
    public boolean	hasAct() {
        return this.act != null && paused;
    }

    public boolean hasActions() {
        return this.actions != null && !this.actions.isEmpty();
    }

    /**
     * True while actIndex is below the list size. There is no lower bound, so it is also true at
     * -1 right after parse(), even for an empty list.
     */
    public boolean hasNextAction() {
        return this.actions != null && this.actIndex < this.actions.size();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    public Acting parse(String act) {
        // Returns null and changes nothing for an empty act. Otherwise it reads an action name,
        // which must match an ActionType constant exactly, then the arguments that type expects,
        // and repeats until the input runs out. The result replaces any earlier list.
        if (!Utils.isNotEmpty(act))
            return null;

        this.act = act.trim();
        // Stamped on every parse. logCamera reports how long the current act has run, counting
        // from this moment.
        this.timer = SystemClock.elapsedRealtime();
        ActParser parser = this.parser;
        parser.index = 0;
        // The parser reads the untrimmed text, while this.act keeps the trimmed copy used by
        // jumpToMark.
        parser.act = act;
        ArrayList<Action> list = new ArrayList<>();

        // Each pass produces one action. A pass that finds no more input leaves action null, which
        // ends the loop.
        while (true) {
            Action action = null;
            try {
                // Parsing stops once at most one character is left, so a trailing stray character
                // or space produces no further token.
                if (parser.index + 1 < parser.act.length()) {
                    String name = parser.nextToken();
                    ActionType type;
                    try {
                        // valueOf is case-sensitive, so "WAIT" and "wait" are separate constants;
                        // advance() treats both as wait.
                        type = ActionType.valueOf(name);
                    }
                    catch (Exception e) {
                        // This is thrown before action is assigned, so the outer catch rethrows it
                        // and the whole parse fails, unlike errors in the arguments.
                        throw new IllegalStateException("Unknown action '" + name + "' in act: " + parser.act);
                    }
                    action = new Action(type);

                    // xy takes either a mode word (real, copy, add or sub) followed by a position,
                    // or a single position token, which then counts as virtual coordinates.
                    if (type == ActionType.xy) {
                        String token = parser.nextToken();
                        // real keeps the position as screen pixels. advance() uses it as it is,
                        // without scaling.
                        if (token.equals(ActPosType.real.name())) {
                            action.posType = ActPosType.real;
                            action.pos = parser.nextPosition();
                        }
                        else if (token.equals(ActPosType.copy.name()) || token.equals(ActPosType.add.name())
                                || token.equals(ActPosType.sub.name())) {
                            action.posType = ActPosType.valueOf(token);
                            action.pos = parser.nextPosition();
                        }
                        else {
                            action.posType = ActPosType.xy;
                            action.pos = new ActPosition(token);
                        }
                    }
                    else if (type == ActionType.x) {
                        // x works like xy but carries only the horizontal value. copy only posts a
                        // short toast through runOnUiThread and fills in no position for the
                        // action.
                        String token = parser.nextToken();
                        if (token.equals(ActPosType.real.name())) {
                            action.posType = ActPosType.real;
                            token = parser.nextToken();
                            action.pos = parser.xPosition(token);
                        }
                        else if (token.equals(ActPosType.copy.name())) {
                            GameActivity activity = parser.creature.view.getActivity();
                            activity.runOnUiThread(new ToastRunnable(activity,
                                    "'x copy' is vervallen. Gebruik 'x real'", Toast.LENGTH_SHORT));
                        }
                        else if (token.equals(ActPosType.add.name()) || token.equals(ActPosType.sub.name())) {
                            action.posType = ActPosType.valueOf(token);
                            // A y of 0 is appended so the add/sub handling in advance() shifts
                            // only the horizontal position. For example, token 40 becomes position
                            // "40 0".
                            action.pos = new ActPosition(parser.nextToken() + " 0");
                        }
                        else {
                            action.posType = ActPosType.xy;
                            action.pos = parser.xPosition(token);
                        }
                    }
                    else if (type == ActionType.animate) {
                        // animate reads the animation name, then an optional LastFrameType word;
                        // times also reads a repeat count before the frame target. Without a mode
                        // word, that token is already the target and the mode is once.
                        action.animateName = parser.nextToken();
                        String token = parser.nextToken();
                        if (LastFrameType.exists(token)) {
                            action.animateMode = LastFrameType.valueOf(token);
                            if (action.animateMode == LastFrameType.times) {
                                action.value = parser.nextInt();
                            }
                            action.animateTarget = new AnimateTarget(parser.nextToken());
                        }
                        else {
                            action.animateMode = LastFrameType.once;
                            action.animateTarget = new AnimateTarget(token);
                        }
                    }
                    else if (type == ActionType.dest) {
                        // left and right need no further token. Every other destination reads one
                        // more token, which decides how the action is filled.
                        action.dest = ActionDest.valueOf(parser.nextToken());
                        if (action.dest != ActionDest.left && action.dest != ActionDest.right) {
                            String token = parser.nextToken();
                            // "backwards" sets flag, which updateFacing later uses to face away
                            // from the walking direction. The position then follows as an int for
                            // dest x and as a position for the other types.
                            if (token.equals("backwards")) {
                                action.flag = true;
                                if (action.dest == ActionDest.x)
                                    action.value = parser.nextInt();
                                else
                                    action.pos = parser.nextPosition();
                            }
                            else {
                                // Either "x,y" / "x y" coordinates, a single number or a name
                                boolean isCoordinate = true;
                                // Comma is the preferred separator; a token is split on a space
                                // only if it contains no comma.
                                String separator = ",";
                                try {
                                    if (!token.contains(",")) {
                                        separator = " ";
                                    }
                                    // Example: "120,340" splits into two integers and becomes a
                                    // coordinate. "120" gives one part, so reading parts[1]
                                    // throws, the catch marks it as not a coordinate, and it later
                                    // becomes value 120. "bat" ends up as the target name.
                                    String[] parts = token.split(separator, -1);
                                    parts[0] = parts[0].trim();
                                    parts[1] = parts[1].trim();
                                    if (!Utils.isInteger(parts[0]) || !Utils.isInteger(parts[1])) {
                                        isCoordinate = false;
                                    }
                                }
                                catch (Exception e) {
                                    isCoordinate = false;
                                }
                                if (isCoordinate) {
                                    action.pos = new ActPosition(token);
                                }
                                else {
                                    boolean isNumber = false;
                                    try {
                                        isNumber = Utils.isInteger(token.trim());
                                    }
                                    catch (Exception e) {}
                                    // value is what startDestAction reads for dest x, and target
                                    // is what it reads for dest foe.
                                    if (isNumber)
                                        action.value = Integer.valueOf(token);
                                    else
                                        action.target = token;
                                }
                            }
                        }
                    }
                    else if (type == ActionType.direction || type == ActionType.dir || type == ActionType.done
                            || type == ActionType.undone || type == ActionType.state || type == ActionType.unstate) {
                        // Each of these types takes one word, which is resolved only when
                        // advance() runs the action.
                        action.target = parser.nextToken();
                    }
                    else if (type == ActionType.unmove) {
                        // unmove only names which animation kind to restore, while movement and
                        // move also name the new animation to use.
                        action.moveType = MovementType.valueOf(parser.nextToken());
                    }
                    else if (type == ActionType.movement || type == ActionType.move) {
                        action.moveType = MovementType.valueOf(parser.nextToken());
                        action.target = parser.nextToken();
                    }
                    else if (type == ActionType.proceed || type == ActionType.proceedwait) {
                        action.target = parser.nextToken();
                    }
                    else if (type == ActionType.resize) {
                        action.value = parser.nextInt();
                    }
                    else if (type == ActionType.alpha || type == ActionType.alphawait) {
                        // "alpha default" reads one token. Otherwise a type and a value follow,
                        // and a value of "default" also falls back to AlphaType.Default. For
                        // example, "value 128" gives AlphaType.value with 128, while "value
                        // default" ends as Default with no value.
                        boolean valueSet = false;
                        String token = parser.nextToken();
                        if (!token.equalsIgnoreCase("default")) {
                            // An alpha type word that matches no AlphaType throws here; the outer
                            // catch logs it and keeps the action.
                            action.alphaType = AlphaType.valueOf(token);
                            String alpha = parser.nextToken();
                            if (!alpha.equalsIgnoreCase("default")) {
                                action.value = Integer.parseInt(alpha);
                                valueSet = true;
                            }
                        }
                        if (!valueSet)
                            action.alphaType = AlphaType.Default;
                    }
                    else if (type == ActionType.pause || type == ActionType.idle) {
                        // idle takes no count and plays the idle animation once. pause reads how
                        // many times to play it.
                        int count = 1;
                        if (type != ActionType.idle) {
                            count = parser.nextInt();
                        }
                        action.value = count;
                    }
                    else if (type == ActionType.alive || type == ActionType.kill) {
                        action.target = parser.nextToken();
                    }
                    else if (type == ActionType.item) {
                        action.itemAction = ItemAction.valueOf(parser.nextToken());
                        ItemType itemType = ItemType.valueOf(parser.nextToken());
                        action.itemType = itemType;
                        // keep is limited to use and walk items through Utils.checkArgument.
                        if (action.itemAction == ItemAction.keep) {
                            Utils.checkArgument(itemType == ItemType.use || itemType == ItemType.walk);
                        }
                    }
                    else if (type == ActionType.load) {
                        action.loadTarget = LoadTarget.valueOf(parser.nextToken());
                        // Only a battlefield load carries a number, which is passed to
                        // startBattlefield. A scene load reads no argument.
                        if (action.loadTarget == LoadTarget.battlefield) {
                            action.value = parser.nextInt();
                        }
                    }
                    else if (type == ActionType.adjust) {
                        action.adjustProperty = AdjustProperty.valueOf(parser.nextToken());
                        action.adjustValue = AdjustValue.valueOf(parser.nextToken());
                        // Only an explicit value carries a number. Default reads nothing, and
                        // advance() then restores the actor's own speed.
                        if (action.adjustValue == AdjustValue.value) {
                            action.value = parser.nextInt();
                        }
                    }
                    else if (type == ActionType.system) {
                        SystemSetting setting = SystemSetting.valueOf(parser.nextToken());
                        action.system = setting;
                        // These settings read a boolean; shaky_cam, fadeout and fadein read an
                        // int, and balloon_placement reads a placement name. Any other setting
                        // reads nothing more.
                        if (setting == SystemSetting.disable_mouse_events
                                || setting == SystemSetting.disable_camera_sync
                                || setting == SystemSetting.show_battlefield_buttons
                                || setting == SystemSetting.follow_hero_when_walking
                                || setting == SystemSetting.interrupt_end_of_game
                                || setting == SystemSetting.interrupt_youre_dead) {
                            action.flag = parser.nextBoolean();
                        }
                        else if (setting == SystemSetting.shaky_cam) {
                            action.value = parser.nextInt();
                        }
                        else if (setting == SystemSetting.balloon_placement) {
                            // The placement is stored and later copied into the battlefield's
                            // renderMode, which showBalloon reads.
                            action.balloonPlacement = BalloonPlacement.valueOf(parser.nextToken());
                        }
                        else if (setting == SystemSetting.fadeout || setting == SystemSetting.fadein) {
                            action.value = parser.nextInt();
                        }
                        else if (setting == SystemSetting.purge_preset_sounds
                                || setting == SystemSetting.purge_all_sounds_and_ambiance) {
                            action.flag = parser.nextBoolean();
                        }
                    }
                    else if (type == ActionType.creature) {
                        action.target = parser.nextToken();
                        CreatureProperty property = CreatureProperty.valueOf(parser.nextToken());
                        action.creatureProperty = property;
                        // merge reads a zone and a boolean instead of a value. noambiance reads
                        // nothing and builds a purge setting up front, so advance() can hand the
                        // action straight to applyAmbiance.
                        if (property == CreatureProperty.merge) {
                            action.zone = Zone.valueOf(parser.nextToken());
                            action.flag = parser.nextBoolean();
                        }
                        else if (property == CreatureProperty.noambiance) {
                            action.ambiance = new AmbianceSetting(AmbianceAction.purge, null, null);
                        }
                        else {
                            action.creatureValue = parser.nextToken();
                        }
                    }
                    else if (type == ActionType.sound) {
                        action.sound = Effect.valueOf(parser.nextToken());
                    }
                    else if (type == ActionType.ambiance) {
                        AmbianceAction ambianceAction = AmbianceAction.valueOf(parser.nextToken());
                        AmbianceSetting setting;
                        // stop and purge need no sound, and start reads an Effect and a LoopMode.
                        // Any other ambiance action throws inside the try, so the catch logs it
                        // and the action is kept with ambiance still null.
                        if (ambianceAction == AmbianceAction.stop || ambianceAction == AmbianceAction.purge) {
                            setting = new AmbianceSetting(ambianceAction, null, null);
                        }
                        else if (ambianceAction == AmbianceAction.start) {
                            setting = new AmbianceSetting(ambianceAction, Effect.valueOf(parser.nextToken()),
                                    LoopMode.valueOf(parser.nextToken()));
                        }
                        else
                            throw new IllegalStateException("Wrong " + ambianceAction);
                        action.ambiance = setting;
                    }
                    else if (type == ActionType.announcement) {
                        action.announcement = AnnouncementSpec.valueOf(parser.nextToken());
                        action.target = parser.nextToken();
                    }
                    else if (type == ActionType.wait || type == ActionType.WAIT || type == ActionType.hide
                            || type == ActionType.show) {
                        // no arguments
                    }
                    else if (type == ActionType.call || type == ActionType.callwait || type == ActionType.method) {
                        action.target = parser.nextToken();
                    }
                    else if (type == ActionType.mergebackground) {
                        action.zone = Zone.valueOf(parser.nextToken());
                        action.pos = parser.nextPosition();
                        action.flag = parser.nextBoolean();
                    }
                    else if (type == ActionType.purge) {
                        action.purgeType = PurgeType.valueOf(parser.nextToken());
                        action.zone = Zone.valueOf(parser.nextToken());
                    }
                    else if (type == ActionType.magic) {
                        action.magic = MagicType.valueOf(parser.nextToken());
                        action.magicZone = Zone.valueOf(parser.nextToken());
                    }
                    else if (type == ActionType.mark || type == ActionType.go || type == ActionType.text
                            || type == ActionType.debug) {
                        action.target = parser.nextToken();
                    }
                }
            }
            catch (Exception e) {
                // A failure after the action name was read does not abort the parse. The partly
                // filled action is logged and still added, and parsing resumes from wherever the
                // parser index stopped.
                if (action == null)
                    throw e;
                Log.w(null, "ERROR parsing act at action: " + action.type.name());
                Log.w(null, "ACT: " + parser.act);
            }

            if (action == null)
                break;
            list.add(action);
        }
        this.actions = list;
        // Nothing runs yet; the first advance() moves to index 0.
        actIndex = -1;
        return this;
    }

    /**
     * Runs the next step just as advance() would, then calls onSkip. With no actions it does
     * nothing, and no notification is sent.
     */
    public void skip() {
        if (hasActions()) {
            advance();

            // Listener
            if (this.listener != null)
                this.listener.onSkip();
        }
    }

    /**
     * Callbacks from this runner: onSkip follows each skip() that advanced, and onReset follows
     * each reset(true) that cleared the act.
     */
    public interface ActingListener {
        // Een acting is geinitialiseerd op index -1. Dan moet pas een advance() aangeroepen worden.
        void onSkip();
        void onReset();
    }

    /**
     * Moves to the next action and runs it. Following actions run in the same call while the
     * action just run reports isAutoNextAction(), and a later advance() continues from the first
     * one that does not. Reaching the end of the list calls reset(true), so the listener hears
     * onReset.
     */
    public void advance() {

        this.actIndex++;
        // A facing carried over from a battlefield load is applied once and cleared, before any
        // action of this step runs.
        if (this.state != null) {
            this.creature.state = this.state;
            this.state = null;
        }

        // This covers both a used-up list and a null one. reset(true) notifies the listener either
        // way.
        if (!hasNextAction()) {
            reset(true);
            return;
        }

        while (true) {
            if (!hasNextAction()) {
                reset(true);
                break;
            }

            Action action = this.actions.get(this.actIndex);

            if (action.type == ActionType.xy || action.type == ActionType.x) {

                // add and sub shift from the current position by raw, unscaled pos values, with
                // getOffsetX() added back onto getX(). Example: getX() 200, offset 10 and pos.x 40
                // give posX 250 for add and 170 for sub.
                if (action.posType == ActPosType.add) {
                    this.creature.posX = this.creature.getX() + action.pos.x + this.creature.getOffsetX();
                    this.creature.posY = this.creature.posY + action.pos.y;
                }

                else if (action.posType == ActPosType.sub) {
                    this.creature.posX = this.creature.getX() - action.pos.x + this.creature.getOffsetX();
                    this.creature.posY = this.creature.posY - action.pos.y;
                }

                else if (action.posType == ActPosType.copy) {
                    // copy converts virtual coordinates to screen ones, then subtracts the
                    // camera's current scrollX from x.
                    int x = this.game.toScreenX(action.pos.x) - this.game.getBattlefieldView().battlefieldView.scrollX;
                    int y = this.game.toScreenY(action.pos.y);
                    this.creature.posX = x;
                    this.creature.posY = y;
                }
                else {// real or xy
                    int x;
                    int y;
                    // real uses the numbers as screen pixels, while plain xy scales them from
                    // virtual coordinates through toScreenX/Y.
                    if (action.posType == ActPosType.real) {
                        x = action.pos.x;
                        y = action.pos.y;
                    }
                    else {
                        x = this.game.toScreenX(action.pos.x);
                        y = this.game.toScreenY(action.pos.y);
                    }
                    this.creature.posX = x;
                    this.creature.posY = y;

                    // HERO:
                    if (creature.isHero() && !this.game.getBattlefieldView().fadeActive) {
                        // Na ActPosType.real en xy cam syncen naar hero
                        Hero hero = this.game.getBattlefieldView().player;
                        // The hero walks there from the map's left end, so the camera starts there
                        // too; otherwise its scroll would count twice.
                        BattlefieldView camera = this.game.getBattlefieldView().battlefieldView;
                        // This sync is skipped while fadeActive is set, which is the flag
                        // disable_camera_sync writes. scrollBy with minus scrollX brings the
                        // camera back to 0 first.
                        if (camera != null)
                            camera.scrollBy(-camera.scrollX);
                        // The hero's target becomes its current position and the hero is put back
                        // at 0,0. It is then stepped in a tight loop until it arrives, all inside
                        // this call, before the next action runs.
                        hero.setDestination(hero.getX(), hero.posY);
                        hero.posX = 0;
                        hero.posY = 0;
                        while (!hero.atDestination()) {
                            hero.step();
                        }
                    }
                }
            }
            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.animate) {

                // startAnimate catches IllegalArgumentException, so a bad animation name or frame
                // list does not stop the act here.
                startAnimate(action);
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.dest) {
                startDestAction(action);
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.direction || action.type == ActionType.dir) {

                // moveToX with plus or minus 9999 points far past either edge. hero and a named
                // actor use that creature's current x, dest walks to the stored destination, and
                // battlefield turns toward the half of the screen the creature is not on.
                if (action.target.equals("left")) {
                    this.creature.moveToX(-9999);
                }
                else if (action.target.equals("right")) {
                    this.creature.moveToX(9999);
                }
                else if (action.target.equals("hero")) {
                    Hero hero = this.game.getBattlefieldView().player;
                    this.creature.moveToX(hero.getX());
                }
                else if (action.target.equals("dest")) {
                    this.creature.walkTo(this.creature.getDestX());
                }
                else if (action.target.equals("battlefield")) {
                    ScreenPositions positions = this.game.getScreenPositions();
                    // Example: on a screen 1000 wide, a creature at x 300 is on the left half and
                    // moves toward 9999, while one at 700 moves toward 0.
                    boolean currentlyOnLeftSide = this.creature.getX() < positions.width / 2;
                    if (currentlyOnLeftSide)
                        this.creature.moveToX(9999);
                    else
                        this.creature.moveToX(0);
                }
                else {
                    Creature creatureOther = this.game.getBattlefieldView().actors.find(Actor.valueOf(action.target));
                    this.creature.moveToX(creatureOther.getX());
                }
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.movement || action.type == ActionType.move) {

                // idle and walk replace the animation name the creature uses for that movement;
                // any other movement type throws.
                if (action.moveType == MovementType.idle) {
                    if (action.flag) {
                        creature.setKey(action.target);
                    }
                    creature.idleAnimation = action.target;
                }
                else if (action.moveType == MovementType.walk) {
                    if (action.flag) {
                        creature.setKey(action.target);
                    }
                    creature.walkAnimation = action.target;
                }
                else
                    throw new IllegalStateException("Ongeldige movement '" + action.moveType.name());
            }

            ///////////////////////////////////////////////////////////////////
            // ............................... proceed

            else if (action.type == ActionType.proceed || action.type == ActionType.proceedwait) {
                BattlefieldController controller = this.game.getBattlefieldView();
                // Every branch calls advanceActing() on the other creature before its
                // scriptRunner.advance(). all and foes skip this creature, dead creatures and
                // those with no next action, and foes also skips the hero.
                switch (action.target) {
                    case "all":
                        for (Creature actor : controller.actors.foes) {
                            if (actor == this.creature)
                                continue;
                            if (!actor.alive)
                                continue;
                            if (actor.scriptRunner.hasNextAction()) {
                                actor.advanceActing();
                                actor.scriptRunner.advance();
                            }
                        }
                        break;
                    case "foes":
                        for (Creature actor : controller.actors.foes) {
                            if (actor == this.creature)
                                continue;
                            if (actor.isHero())
                                continue;
                            if (!actor.alive)
                                continue;
                            if (actor.scriptRunner.hasNextAction()) {
                                actor.advanceActing();
                                actor.scriptRunner.advance();
                            }
                        }
                        break;
                    case "hero":
                        // The hero is advanced with no hasNextAction() check; if its list is used
                        // up, its own advance() calls reset.
                        controller.player.advanceActing();
                        this.game.getBattlefieldView().player.scriptRunner.advance();
                        break;
                    default:
                        Actor actor = Actor.valueOf(action.target);
                        Creature creature = controller.actors.find(actor);
                        // An unknown Actor name fails in valueOf, and a name with no creature on
                        // this battlefield fails checkNotNull.
                        Utils.checkNotNull(creature, "Kan creatureType '" + action.target + "' niet vinden voor proceed action!");
                        if (creature.scriptRunner.hasNextAction()) {
                            creature.advanceActing();
                            creature.scriptRunner.advance();
                        }
                        break;
                }
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.pause || action.type == ActionType.idle) {
                // ............................... pause

                Animation animation = this.creature.getAnimation(
                    this.creature.idleAnimation.substring(this.creature.getName().length() + 1));
                // The idle animation name carries the creature name and an underscore as a prefix,
                // which is cut off: name "bat" with idleAnimation "bat_idle" gives "idle". It then
                // plays value times, 1 for idle, starting from a random frame.
                animation.showing = true;
                animation.setPlayMode(LastFrameType.times, action.value);
                animation.startRandomFrame();
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.resize) {
                // ............................... resize

                if (action.value != 100) {
                    // Scale is a percentage: 150 gives 1.5 and 50 gives 0.5. A value of exactly
                    // 100 leaves whatever scale is already set untouched.
                    this.creature.imageProperties.scale = (double) action.value / 100;
                }
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.alpha || action.type == ActionType.alphawait) {
                // ............................... alpha
                applyAlpha(action);
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.adjust) {
                // ............................... adjust

                boolean conditionFlag = false;
                // Only speed can be adjusted. An explicit value sets it directly, and Default
                // restores the speed of the creature's actor; anything else throws.
                if (action.adjustValue == AdjustValue.value) {
                    if (action.adjustProperty == AdjustProperty.speed) {
                        this.creature.setSpeed(action.value);
                        conditionFlag = true;
                    }
                    else {
                        throw new IllegalStateException("Wrong");
                    }
                }
                else if (action.adjustValue == AdjustValue.Default) {
                    if (action.adjustProperty == AdjustProperty.speed) {
                        this.creature.setSpeed(this.creature.actor.getSpeed());
                        conditionFlag = true;
                    }
                }

                if (!conditionFlag)
                    throw new IllegalStateException("Onjuiste adjust setting: '" + action.adjustValue.name() + "' value: '" + action.adjustValue.name() + "'");
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.system) {
                // ............................... system
                // Enables/disables systeme setting

                if (action.system == SystemSetting.disable_mouse_events)
                    this.game.getBattlefieldView().gameOver = action.flag;
                else if (action.system == SystemSetting.disable_camera_sync) {
                    // disable_mouse_events is stored in gameOver, and disable_camera_sync in
                    // fadeActive, the flag the xy branch checks before syncing the hero.
                    game.getBattlefieldView().fadeActive = action.flag;
                }
                else if (action.system == SystemSetting.show_battlefield_buttons) {
                    // The parsed flag means show, so it is inverted into buttonsHidden.
                    this.game.getBattlefieldView().buttonsHidden = !action.flag;
                }
                else if (action.system == SystemSetting.follow_hero_when_walking) {
                    this.game.getBattlefieldView().player.followHero = action.flag;
                }
                else if (action.system == SystemSetting.interrupt_end_of_game) {
                    // true sets the named end state and false clears it to none. Both interrupt
                    // settings write the same single end state, so the one run last wins.
                    this.game.getBattlefieldView().setEndState(
                        action.flag ? EndState.end_of_game : EndState.none);
                }
                else if (action.system == SystemSetting.interrupt_youre_dead) {
                    this.game.getBattlefieldView().setEndState(
                        action.flag ? EndState.youre_dead : EndState.none);
                }
                else if (action.system == SystemSetting.shaky_cam) {
                    this.game.setShakeCamValue(action.value);
                }
                else if (action.system == SystemSetting.balloon_placement) {
                    this.game.getBattlefieldView().renderMode = action.balloonPlacement;
                }
                else if (action.system == SystemSetting.fadeout) {
                    // Any open dialog is dropped first. The new overlay gets action.value and a
                    // FadeOutCallback for this creature, and the battlefield is marked as
                    // finishing.
                    this.game.getBattlefieldView().dialog = null;
                    FadeOverlay overlay = this.game.getBattlefieldView().openDialog(action.value);
                    overlay.listener = new FadeOutCallback(creature);
                    this.game.getBattlefieldView().finishing = true;
                }
                else if (action.system == SystemSetting.fadein) {
                    // fadein mirrors fadeout, but its callback goes into finishCallback, and the
                    // battlefield is marked as resuming and no longer finishing.
                    this.game.getBattlefieldView().dialog = null;
                    FadeOverlay overlay = this.game.getBattlefieldView().openDialogAt(action.value);
                    overlay.finishCallback = new FadeInCallback(creature);
                    this.game.getBattlefieldView().resuming = true;
                    this.game.getBattlefieldView().finishing = false;
                }
                else if (action.system == SystemSetting.purge_preset_sounds) {
                    // effectSpawner may be absent on this battlefield, so it is checked before
                    // clearing.
                    if (this.game.getBattlefieldView().effectSpawner != null) {
                        this.game.getBattlefieldView().effectSpawner.clear();
                    }
                }
                else if (action.system == SystemSetting.purge_all_sounds_and_ambiance) {
                    this.game.onBattlefieldDestroyed();
                }
                else
                    throw new IllegalStateException("Onjuiste enable setting: '" + action.system.name() + "' boolean: " + action.flag);
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.creature) {
                // ............................... creature

                Actor actor = action.target.equals("self") ? this.creature.actor : Actor.valueOf(action.target);
                // "self" means this creature's actor; a hero actor resolves to the player, and any
                // other actor to the actors lookup. The rest of this branch works on that resolved
                // creature, which need not be this one.
                Creature creature = actor.isHero() ? this.game.getBattlefieldView().player :
                    this.game.getBattlefieldView().actors.find(actor);
                final String value = action.creatureValue;
                boolean conditionsMet = false;

                if (action.creatureProperty == CreatureProperty.alpha) {
                    if (value.equalsIgnoreCase("default")) {
                        // "default", in any case, restores full opacity 255. Otherwise the value
                        // is parsed as a Paint alpha from 0 to 255, and the sprite is updated
                        // afterwards.
                        creature.paint.setAlpha(255);
                    }
                    else {
                        creature.paint.setAlpha(Integer.parseInt(value));
                    }
                    creature.updateSprite();
                    conditionsMet = true;

                }
                else if (action.creatureProperty == CreatureProperty.merge) {
                    // Draw the creature's first frame onto the battlefield background
                    Background background = this.game.getBattlefieldView().background;
                    ImageProperties options = new ImageProperties();
                    // Frames are loaded for the zone named by the action, with its flag, using the
                    // same bitmap config as the game's other images.
                    options.config = background.gameView.getBitmapGoodies().getConfig();
                    BitmapCache battleImageMap = background.gameView.getBattleImageMap();
                    String zoneName = action.zone.name();
                    Bitmap[] bitmaps = battleImageMap.loadFrames(zoneName, zoneName, action.flag, options);
                    Utils.checkNotNull(bitmaps, "Waarde mag niet null zijn");
                    // Drawing straight into the background bitmap makes the frame part of the
                    // background, painted with the creature's paint so its alpha carries over. The
                    // creature is then marked not alive.
                    Canvas canvas = new Canvas(background.bitmap);
                    canvas.drawBitmap(bitmaps[0], creature.getOffsetX() + creature.getX(), creature.posY, creature.paint);
                    creature.alive = false;
                    conditionsMet = true;

                }
                else if (action.creatureProperty == CreatureProperty.key) {
                    creature.setKey(value);
                    conditionsMet = true;

                }
                else if (action.creatureProperty == CreatureProperty.checkable) {
                    // Only the exact text "true" enables it. The inventory is then refreshed under
                    // the rules in refreshInventory.
                    creature.checkable = value.equals("true");
                    refreshInventory();
                    conditionsMet = true;

                }
                else if (action.creatureProperty == CreatureProperty.noambiance) {
                    applyAmbiance(creature, action);
                    conditionsMet = true;

                }
                else if (action.creatureProperty == CreatureProperty.zindex) {
                    int zindex = Integer.parseInt(value);
                    creature.imageProperties.setComparatorHeight(zindex, this.game);
                    conditionsMet = true;

                }
                else if (action.creatureProperty == CreatureProperty.direction) {
                    conditionsMet = true;
                    // "current" uses the x of the acting creature, not of the target. An unknown
                    // value still counts as handled and changes nothing.
                    switch (value) {
                        case "left":
                            creature.moveToX(0);
                            break;
                        case "right":
                            creature.moveToX(9999);
                            break;
                        case "current":
                            creature.moveToX(this.creature.getX());
                            break;
                    }
                }

                if (!conditionsMet)
                    throw new IllegalStateException("Onjuiste adjust creature setting: '" + action.creatureProperty.name() + "'");
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.sound) {
                // ............................... sound
               this.creature.playSound(action.sound);
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.ambiance) {
                // ............................... ambiance
                applyAmbiance(this.creature, action);
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.announcement) {
                // ............................... announcement
                Announcement announcement = this.game.getAnnouncement();
                // The text is translated first. The layout is then built from the translated
                // string, with the spec's font, its scaled text size and its y position converted
                // from virtual units.
                String text = Utils.translate(action.target, this.game);
                AnnouncementSpec spec = action.announcement;
                announcement.current = text;
                announcement.type = spec;
                FontAssets fontAssets = announcement.game.getFontAssets();
                FontType font = spec.getFont();
                Typeface typeface;
                // Only the default and intro fonts are supported; any other font type throws.
                if (font == FontType.defaultFont) {
                    typeface = fontAssets.regular;
                }
                else if (font == FontType.introTextFont) {
                    typeface = fontAssets.introFont;
                }
                else
                    throw new IllegalStateException("!");
                announcement.paint.setTypeface(typeface);
                announcement.paint.setAlpha(255);
                announcement.paint.setTextSize(Utils.scaleTextSize(spec.getTextSize(), announcement.game));
                announcement.params.textSize = Utils.scaleTextSize(spec.getTextSize(), announcement.game);
                announcement.params.y = announcement.game.toScreenY(spec.getVirtualY());
                announcement.layout = DrawUtils.createLayout(text, announcement.paint, announcement.params);
                // A fading announcement starts invisible at phase 0, with its fade steps and both
                // wait counters taken from the spec. Phase -1 marks one shown at full alpha
                // without fading.
                if (spec.shouldFadeOut()) {
                    announcement.phase = 0;
                    announcement.fadeInStep = spec.getFadeInStep();
                    announcement.fadeOutStep = spec.getFadeOutStep();
                    announcement.alpha = 0;
                    announcement.paint.setAlpha(0);
                    announcement.delay = spec.getWaitBeforeFadeInAlphaCounter();
                    announcement.hold = spec.getWaitBeforeFadeOutAlphaCounter();
                }
                else {
                    announcement.phase = -1;
                }
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.wait || action.type == ActionType.WAIT) {
                // ............................... wait

                Action animateAction = new Action(ActionType.animate);
                // wait runs as a made-up animate action: the idle animation on repeat with the
                // random target. startAnimate therefore uses the default frames and starts at a
                // random frame.
                animateAction.animateName = creature.idleAnimation.substring(creature.getName().length() + 1);
                animateAction.animateMode = LastFrameType.repeat;
                animateAction.animateTarget = new AnimateTarget("random");
                startAnimate(animateAction);
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.done) {
                // ............................... done

                StoryFlag storyFlag = StoryFlag.valueOf(action.target);
                // Flags are stored by numeric id. The add runs while holding the lock on
                // flags.ids, so it pairs with any other code that locks the same set.
                GameFlags flags = this.game.getGameProgress().flags;
                int id = storyFlag.getId();
                synchronized (flags.ids) {
                    flags.ids.add(id);
                }

                // The two end-of-game flags also log a completion event through the activity's
                // analytics helper, with the chapter name.
                if (storyFlag == StoryFlag.ch1_end_of_game) {
                    this.game.getActivity().analyticsHelper.logAdCompleted("ch1", this.game);
                }
                else if (storyFlag == StoryFlag.ch2_end_of_game) {
                    this.game.getActivity().analyticsHelper.logAdCompleted("ch2", this.game);
                }
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.state) {
                // ............................... state

                StateSet storyStates = this.game.getGameProgress().states;
                // ProgressItem.valueOf throws on a name that is not a constant, so a misspelled
                // state stops the act here.
                ProgressItem storyState = ProgressItem.valueOf(action.target);
                storyStates.values.add(storyState);
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.kill) {
                // ............................... kill
                Creature creature = action.target.equals("hero") ? game.getBattlefieldView().player :
                        (action.target.equals("self") ? this.creature :

                                game.getBattlefieldView().actors.find(Actor.valueOf(action.target)));
                // The target is hero, self or an Actor name. Setting alive to false is the only
                // change made here.
                creature.alive = false;
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.purge) {
                // ............................... purge

                if (action.purgeType == PurgeType.image) {
                    // image evicts one zone's frames. all clears the whole battle image cache
                    // except the frames this creature still needs.
                    this.game.getBattleImageMap().evictFrames(action.zone);
                }
                else if (action.purgeType == PurgeType.all) {
                    BitmapCache cache = this.game.getBattleImageMap();
                    Creature self = this.creature;
                    ArrayList<String> keys = null;
                    // Keep the frames this creature still needs for idling (and walking, for the hero)
                    for (String key : cache.cache.keySet()) {
                        // Kept keys: for the hero, those containing _idle_ or _walk_; for any
                        // living creature, those containing _idle_. A living non-hero therefore
                        // loses its walk frames but keeps its idle frames.
                        if (self.isHero() && (key.contains("_idle_") || key.contains("_walk_"))
                                || self.alive && key.contains("_idle_")) {
                            continue;
                        }
                        // Keys are gathered first and removed after the loop, because removing
                        // from a standard map while iterating its key set fails. keys stays null
                        // when nothing is to go.
                        keys = cache.appendKey(keys, key);
                    }
                    if (keys != null) {
                        for (String key : keys) {
                            cache.cache.remove(key);
                        }
                    }
                }
                else
                    throw new IllegalStateException("Wrong PURGE type: " + action.purgeType);

            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.alive) {
                // ............................... alive

                if (action.target.equals("hero"))
                    throw new IllegalStateException("Kan hero niet alive maken..");
                else {
                    // The hero cannot be revived through this action; self or a named actor is set
                    // alive.
                    Creature creature = (action.target.equals("self") ? this.creature :
                        this.game.getBattlefieldView().actors.find(Actor.valueOf(action.target)));
                    creature.alive = true;
                }
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.item) {
                // ............................... item

                action.itemAction.name();
                action.itemType.name();

                // add puts the item into the panel and into the game progress and plays a sound.
                // remove takes out the first matching panel item, and keep sets the battlefield's
                // selected item.
                if (action.itemAction == ItemAction.add) {
                    if (action.itemType != null) {
                        this.game.getInventoryView().panel.addItem(action.itemType);
                        this.game.getInventoryView().panel.refresh();
                        this.game.getGameProgress().items().add(action.itemType);
                        this.game.playEffect(Effect.general_stick1);
                    }
                }

                else if (action.itemAction == ItemAction.remove) {
                    InventoryPanel inventory = this.game.getInventoryView().panel;
                    ItemType type = action.itemType;
                    for (InventoryItem item : inventory.items) {
                        if (item.getInventoryItemType() == type) {
                            inventory.items.remove(item);
                            // Breaking right after the removal stops the for-each from carrying on
                            // over a list it has just changed.
                            break;
                        }
                    }
                    // The panel's offset goes back to its start offset after the list shrinks.
                    inventory.offset = inventory.startOffset;
                    // Progress loses the item even when no panel item matched.
                    this.game.getGameProgress().items().remove(action.itemType);
                }

                else if (action.itemAction == ItemAction.keep) {
                    if (action.itemType == null)
                        this.game.getBattlefieldView().selectedItem = null;
                    else
                        this.game.getBattlefieldView().selectedItem = action.itemType;
                }
                else
                    throw new IllegalStateException("unknow item action " + action.itemAction);
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.load) {
                // ............................... load

                if (action.loadTarget == LoadTarget.battlefield) {
                    // The hero's current facing is stored in its own Acting.state, and that Acting
                    // is handed to the game before the battlefield is destroyed and rebuilt with
                    // number value. The next advance() of that Acting applies the stored facing.
                    Hero carried = this.game.getBattlefieldView().player;
                    carried.scriptRunner.state = carried.state;
                    this.game.setHeroActing(this.game.getBattlefieldView().player.scriptRunner);
                    this.game.setShouldPaintBlackScreen(true);
                    this.game.onBattlefieldDestroyed();
                    this.game.startBattlefield(action.value, SceneType.battlefield, false);
                    this.game.getInventoryView().panel.refresh();
                }
                else if (action.loadTarget == LoadTarget.scene) {
                    // A scene load marks the battlefield view for destruction, refreshes the
                    // inventory, saves the game and fades the scene view in.
                    this.game.setShouldDestroyBattlefieldView(true);
                    this.game.ensureBattlefield();
                    this.game.getInventoryView().panel.refresh();
                    SaveManager.saveGame(this.game);
                    this.game.getSceneView().fadeIn(66);
                }
                else
                    throw new IllegalStateException("Unknown " + action.loadTarget);
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.undone) {
                // ............................... undone

                GameFlags flags = this.game.getGameProgress().flags;
                // The id is removed while holding the same lock on flags.ids that done uses.
                int id = StoryFlag.valueOf(action.target).getId();
                synchronized (flags.ids) {
                    flags.ids.remove(id);
                }
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.unstate) {
                // ............................... unstate

                StateSet storyStates = this.game.getGameProgress().states;
                ProgressItem storyState = ProgressItem.valueOf(action.target);
                storyStates.values.remove(storyState);
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.unmove) {
                // ............................... unmove

                if (action.moveType == MovementType.idle) {
                    // idle restores through setIdle(). walk resets the walk animation to the
                    // creature name plus "_walk" and restarts its tick at 0.
                    this.creature.setIdle();
                }
                else if (action.moveType == MovementType.walk) {
                    this.creature.walkAnimation = this.creature.getName() + "_walk";
                    this.creature.animationTick = 0;
                }
                else
                    throw new IllegalStateException("Ongeldige movement '" + action.moveType.name());
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.hide || action.type == ActionType.show) {
                // ............................... hide / show

                action.value = action.type == ActionType.hide ? 0 : 255;
                // hide and show reuse applyAlpha by writing value 0 or 255 into this action
                // itself. The values stay on it for any later run of the act.
                action.alphaType = AlphaType.value;
                applyAlpha(action);
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.call || action.type == ActionType.callwait) {
                // ............................... call
                // Call a creature method by reflection
                // target 'method, arg'. The argument is optional.

                boolean useDefaults = action.target.toLowerCase().equals("default");
                // "default", in any case, calls restoreDefault(). Otherwise the target is "method"
                // or "method,arg", and the method is looked up by reflection on the creature's
                // runtime class.
                if (useDefaults) {
                    creature.restoreDefault();
                }
                else {
                    String[] tokens = action.target.split(",");
                    Utils.checkArgument(tokens.length > 0);
                    String methodName = tokens[0];
                    String methodArg1 = null;
                    if (tokens.length > 1) {
                        // An argument that is blank after trimming counts as absent, so "name,"
                        // calls the no-argument method.
                        if (!tokens[1].trim().equals("")) {
                            methodArg1 = tokens[1];
                        }
                    }
                    Creature self = this.creature;
                    try {
                        if (methodArg1 == null) {
                            // getMethod finds only public methods; with an argument, it needs one
                            // that takes a single String.
                            self.getClass().getMethod(methodName).invoke(self);
                        }
                        else {
                            self.getClass().getMethod(methodName, String.class).invoke(self, methodArg1);
                        }
                    }
                    catch (Exception e) {
                        // Any reflection failure is logged with the method and argument, and the
                        // act carries on.
                        Log.i("mmb", "CALL BY REFLECTION FAILED.");
                        Log.i("mmb", "method: " + methodName);
                        Log.i("mmb", "arg: " + methodArg1);
                        e.printStackTrace();
                    }
                }
            }

            ///////////////////////////////////////////////////////////////////

            else if (action.type == ActionType.mergebackground) {
                mergeBackground(action);
            }
            else if (action.type == ActionType.method) {
                // method actions always end here, because failCall throws.
                failCall(action);
            }
            else if (action.getType() == ActionType.magic) {
                playMagic(action);
            }
            // .......................... mark
            else if (action.getType() == ActionType.mark) {
            }
            // .......................... go
            else if (action.getType() == ActionType.go) {
               // go jumps to a mark and runs from the action after it, inside jumpToMark's own
               // advance(). After that returns, this loop still checks the go action's
               // isAutoNextAction().
               jumpToMark(action);
            }
            // .......................... text
            else if (action.getType() == ActionType.text) {
                showBalloon(action);
            }
            // .......................... debug
            else if (action.getType() == ActionType.debug) {
                // debug writes the hero and camera positions to the log through logCamera.
                logCamera(action);
            }

            else
                throw new IllegalStateException();


            ///////////////////////////////////////////////////////////////////
            if (!hasActions() || !action.type.isAutoNextAction())
                break;

            // The check above stops the loop when reset() emptied the list during the action, or
            // when the action must wait. Otherwise the next index runs in this same call.
            this.actIndex++;
        }
    }

    /**
     * Starts a walk toward the place a dest action names. xy, x and real work out an absolute
     * point, and foe walks to another creature. add and sub offset from the current position in
     * scaled units, and left and right walk off either edge. When this creature is the hero, the
     * battlefield's actors are sorted again at the end.
     */
    private void startDestAction(Action action) {
        // Acties die naar de dest bewegen
        if (action.dest == ActionDest.xy || action.dest == ActionDest.x || action.dest == ActionDest.real) {

            Point destPoint = null;

            try {
                // xy scales both coordinates; x scales only x and keeps the current posY; real
                // uses screen pixels. A failure here leaves destPoint null, and the action then
                // does nothing.
                if (action.dest == ActionDest.xy) {
                    destPoint = new Point(creature.view.toScreenX(action.pos.x), creature.view.toScreenY(action.pos.y));
                }
                else if (action.dest == ActionDest.x) {
                    destPoint = new Point(this.game.toScreenX(action.value), this.creature.posY);
                }
                else if(action.dest == ActionDest.real) {
                    destPoint = new Point(action.pos.x, action.pos.y);
                }
            }
            catch (Exception e) {}

            if (destPoint != null) {

                // For the hero, the camera-corrected x is subtracted; other creatures get the
                // point unchanged.
                if (this.creature.isHero())
                    destPoint.x -= this.game.getCameraCorrectedX();

                this.creature.setDestination(destPoint.x, destPoint.y);
                updateFacing(action);
                // advanceActing is called only for the absolute, left and right destinations, not
                // for foe, add or sub.
                this.creature.advanceActing();
            }
        }
        //////////////////////////////////////
        else if (action.dest == ActionDest.foe) {

            if (action.target.equals("hero"))
                this.creature.walkToCreature(this.game.getBattlefieldView().player, false);
            else {
                Actor actor = Actor.valueOf(action.target);
                this.creature.walkToCreature(this.game.getBattlefieldView().actors.find(actor), false);
            }
        }
        //////////////////////////////////////
        else if (action.dest == ActionDest.add) {

            // Unlike xy add in advance(), the offset here is scaled through toScreenX/Y. Example:
            // getX() 200, offset 10 and a scaled pos.x of 60 give a destination x of 270 for add
            // and 150 for sub.
            this.creature.setDestination(
                    this.creature.getX() + this.game.toScreenX(action.pos.x) + this.creature.getOffsetX(),
                    this.creature.posY + this.game.toScreenY(action.pos.y));
            updateFacing(action);
        }

        else if (action.dest == ActionDest.sub) {

            this.creature.setDestination(
                this.creature.getX() - this.game.toScreenX(action.pos.x) + this.creature.getOffsetX(),
                this.creature.posY - this.game.toScreenY(action.pos.y));
            updateFacing(action);
        }
        else if (action.dest == ActionDest.left) {

            // Minus the image width puts the destination fully past the left edge.
            this.creature.setDestination(
                -this.creature.imageProperties.width,
                this.creature.posY);
            updateFacing(action);
            this.creature.advanceActing();
        }
        else if (action.dest == ActionDest.right) {

            // The right edge comes from the battlefield view. For the hero it is corrected by the
            // camera offset, just like the absolute points.
            int x = this.game.getBattlefieldView().battlefieldView.rightEdgeX;
            if (this.creature.isHero())
                x-=this.game.getCameraCorrectedX();

            this.creature.setDestination(x, this.creature.posY);
            updateFacing(action);
            this.creature.advanceActing();
        }
        else
            throw new IllegalStateException("Verkeerde dest type: " + action.dest);

        if (creature.isHero()) {
            this.game.getBattlefieldView().actors.sort();
        }
    }

    /**
     * With backwards set and a destination present, the state is set opposite to the walking
     * direction. For example, a destination at x 100 from x 300 means walking left, so the state
     * becomes walkRight and the animation tick restarts. Without the flag, faceDestination
     * decides.
     */
    public final void updateFacing(Action action) {
        if (action.flag) {
            if (this.creature.hasDestination()) {
                int destX = this.creature.getDestX();
                int x = this.creature.getX();
                this.creature.animationTick = 0;
                this.creature.state = destX < x ? CreatureState.walkRight : CreatureState.walkLeft;
            }
        }
        else {
            this.creature.faceDestination();
        }
    }

    /**
     * Drops the act and the actions but leaves actIndex as it was; the next parse() resets it.
     * With notify false the list is cleared quietly, without onReset.
     */
    public void reset(boolean notify) {
        this.act = null;
        this.actions = null;
        if (this.listener != null && notify)
            this.listener.onReset();
        if (paused)
            refreshInventory();
    }

    /**
     * Refreshes only on an active battlefield with no end state and no item selected; otherwise
     * the panel is left as it is.
     */
    public final void refreshInventory() {
        if (this.game.isBattlefieldActive() && !this.game.getBattlefieldView().hasEndState() && this.game.getBattlefieldView().selectedItem == null) {
            this.game.getInventoryView().panel.refresh();
        }
    }

    /**
     * Default means fully opaque 255, and value applies the stored 0 to 255 alpha. Each branch
     * updates the sprite afterwards, and an unknown type throws.
     */
    public final void applyAlpha(Action action) {

        if (action.alphaType == AlphaType.Default) {
            this.creature.paint.setAlpha(255);
            this.creature.updateSprite();
        }
        else if (action.alphaType == AlphaType.value) {
            this.creature.paint.setAlpha(action.value);
            this.creature.updateSprite();
        }
        else if (action.alphaType == AlphaType.dest) {

            action.value.intValue();
            this.creature.updateSprite();
        }
        else
            throw new IllegalStateException("Onjuiste alpha type '" + action.alphaType.name() + "' opgegeven");
    }

    /**
     * The target itself is a space-separated frame list unless it is "default" (in any case) or
     * "random" (exact case). Those two use the creature's default act for that animation from
     * Utils.findAnimateAction. frameIndex is reset to -1 and advanced once, then the mode and
     * count are set, and random also starts the creature's current animation at a random frame. An
     * IllegalArgumentException is sent to analytics as an "exception" event and the act goes on.
     */
    public final void startAnimate(Action action) {
        // ............................... animate
        try {

            String code = action.animateTarget.act;
            String frames = !code.equalsIgnoreCase("default") && !code.equals("random") ? code
                    : Utils.findAnimateAction(this.creature.getName(), action.animateName).getAct();

            Animation a = this.creature.getAnimation(action.animateName);
            a.showing = true;
            a.frames = frames.trim().split(" ", -1);
            a.frameIndex = -1;
            a.advance();

            a.setPlayMode(action.animateMode, action.value);

            if (code.equals("random")) {
                this.creature.imageProperties.animation.startRandomFrame();
            }
        }
        catch (IllegalArgumentException e) {
            Analytics analytics = this.game.getActivity().analyticsHelper;
            String msg = "startAnimateAction: " + action.animateName;
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage() + ": " + msg);
            analytics.firebaseAnalytics.logEvent("exception", bundle);
        }
    }

    /**
     * start builds an AmbianceTrack that loops or plays once according to loopMode, and plays it
     * on a new player stored per actor in the activity's map. stop and purge go through
     * stopAmbiance, with purge passing true; any other action throws.
     */
    public final void applyAmbiance(Creature creature, final Action action) {
        if (action.ambiance.action == AmbianceAction.start) {
            AmbianceTrack track = new AmbianceTrack(
                action.ambiance.sound,
                action.ambiance.loopMode == LoopMode.loop ?
                    PlayMode.extra_play_loop : PlayMode.extra_play_once);

            AmbiancePlayer player = new AmbiancePlayer(AudioKind.extra, game.getActivity());
            // Each start makes a new player for the actor; an earlier one it replaces in the map
            // is stopped.
            AmbiancePlayer earlier = game.getActivity().getAmbiancePlayers().put(creature.actor, player);
            if (earlier != null)
                earlier.stop();
            player.play(track);
        }
        else if (action.ambiance.action == AmbianceAction.stop) {
            game.getActivity().stopAmbiance(creature.actor, false);
        }
        else if (action.ambiance.action == AmbianceAction.purge) {
            game.getActivity().stopAmbiance(creature.actor, true);
        }
        else
            throw new IllegalStateException("Wrong!");
    }

    // Returns a description containing the act of this Acting object.
    @Override
    public String toString() {
        return "Acting{" +
                "act='" + act + '\'' +
                '}';
    }

    /**
     * Logs the debug text and how long ago parse() stamped timer. It then logs the hero's
     * position, its view x and the camera correction, converted back to virtual units and
     * formatted as a system setup_camera line.
     */
    public final void logCamera(Action action) {
        Log.i("mmb", action.target);
        Log.i("mmb", "act running for " + (SystemClock.elapsedRealtime() - this.timer) + " ms: " + this.act);

        int heroX = this.game.toVirtualX(this.game.getBattlefieldView().player.getX());
        int heroY = this.game.toVirtualY(this.game.getBattlefieldView().player.posY);
        int viewX = this.game.toVirtualX(this.game.getBattlefieldView().player.getViewX());
        Log.i("mmb", "system setup_camera [" + heroX + "][" +
                heroY + "][" + viewX + "][" +
                this.game.toVirtualX(this.game.getCameraCorrectedX()) + "]");
    }

    /**
     * The target lists one or more comma-separated mark names, and one is picked at random when
     * several are given. The act text must contain "mark [name]" exactly, case included. The first
     * mark action whose target matches, ignoring case, becomes actIndex, and advance() then moves
     * past it, so running continues with the action after the mark.
     */
    public final void jumpToMark(final Action action) {
        String values = action.target;
        String[] tokens = values.split(",", -1);
        for (int i = 0; i < tokens.length; i++) {
            tokens[i] = tokens[i].trim();
        }
        // Randoms.between chooses an index from 0 to tokens.length - 1; a single name needs no
        // random pick.
        String key = tokens.length == 1 ? tokens[0] : tokens[Randoms.between(0, tokens.length - 1)];
        boolean foundMark = false;
        Utils.checkState(this.act.indexOf("mark [" + key + "]") != -1, "Kan mark [" + key + "] in act niet vinden. " +
                "Values van de mark [" + values + "], Act: " + this.act);

        // index counts every action, not only marks, so actIndex ends up at the mark's position in
        // the list.
        int index = -1;
        for (Action candidate : this.actions) {
            index++;

            if (candidate.type == ActionType.mark) {
                if (candidate.target.equalsIgnoreCase(key)) {
                    this.actIndex = index;
                    foundMark = true;
                    break;
                }
            }
        }

        if (!foundMark)
            throw new IllegalStateException("Mark with value [" + key + "] not found in values: " +
                    "[" + values + "] of act: " + this.act);

        advance();
    }

    public final void failCall(final Action action) {
        throw new IllegalStateException("Unknown call " + action);
    }

    public final void mergeBackground(final Action action) {
        // spawnMerge gets the raw, unscaled pos and the parsed flag.
        this.game.getBattlefieldView().background.spawnMerge(action.pos.x, action.pos.y, action.zone, action.flag);
        // merged. Evict from cache
        this.game.getBattlefieldView().cache.evictFrames(action.zone);
    }

    public final void playMagic(final Action action) {
        this.creature.castMagic(action.magic, action.magicZone);
    }

    /**
     * An empty target hides the balloon and advances the act of whoever spoke last, so that
     * creature's script continues. Otherwise this creature becomes the speaker and its "balloon_"
     * plus name frame is loaded with shared, lazily created options. The text is translated, and
     * the balloon is placed, sized and stamped with the time it appeared.
     */
    public final void showBalloon(final Action action) {
        if (action.target.equals("")) {
            BattlefieldController battlefieldView = this.game.getBattlefieldView();
            if (battlefieldView.balloon == null) {
                battlefieldView.balloon = new Balloon(battlefieldView.screen);
            }
            Balloon balloon = battlefieldView.balloon;
            balloon.visible = false;
            // speaker is the creature set by the most recent non-empty text action on this
            // balloon.
            balloon.speaker.scriptRunner.advance();
        }
        else {
            Creature speaker = this.creature;
            String text = action.target;
            BattlefieldController battlefieldView = speaker.view.getBattlefieldView();
            if (battlefieldView.balloon == null) {
                battlefieldView.balloon = new Balloon(battlefieldView.screen);
            }
            Balloon balloon = battlefieldView.balloon;
            balloon.speaker = speaker;
            BitmapCache cache = balloon.game.getBattlefieldView().cache;
            String name = "balloon_" + speaker.getName();
            BitmapGoodies bitmapGoodies = balloon.game.getBitmapGoodies();
            if (bitmapGoodies.balloonOptions == null) {
                bitmapGoodies.balloonOptions = new ImageProperties();
            }
            balloon.bitmaps = cache.loadFrame(name, false, bitmapGoodies.balloonOptions);

            // Place the balloon on the half of the screen opposite to the speaker
            int left;
            // normal puts the balloon on the half away from the speaker's centre. A speaker
            // centred at 300 on a 1000-wide screen gets the right half, which starts at half the
            // ratio width plus the margin. left always uses the left margin, and any other mode
            // uses the right half.
            if (balloon.game.getBattlefieldView().renderMode == BalloonPlacement.normal) {
                ScreenPositions positions = balloon.game.getScreenPositions();
                if (speaker.getPosition() + speaker.imageProperties.halfWidth < positions.width / 2) {
                    left = balloon.game.getScreenRatios().width / 2 + balloon.margin;
                }
                else {
                    left = balloon.margin;
                }
            }
            else if (balloon.game.getBattlefieldView().renderMode != BalloonPlacement.left) {
                left = balloon.game.getScreenRatios().width / 2 + balloon.margin;
            }
            else {
                left = balloon.margin;
            }
            balloon.left = left;
            balloon.setText(Utils.translate(text, balloon.game));
            // The balloon is 680 virtual units wide, scaled to the screen, and its text width is
            // that minus the padding on both sides. For example, a scaled width of 1020 with
            // padding 30 leaves 960.
            int width = balloon.game.toScreenX(680);
            int padding = balloon.padding;
            balloon.setMaxWidth(width - padding - padding);
            // shownAt records when the balloon appeared, in elapsedRealtime milliseconds.
            balloon.shownAt = SystemClock.elapsedRealtime();
            balloon.visible = true;
        }
    }
}
