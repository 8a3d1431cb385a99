/*
 * Runs one battlefield or scene. enterStage builds the hero, loader, spawner, music, the trigger
 * for the battlefield and an overlay sprite, then replays sounds queued before the start and marks
 * the stage as started. During play, taps go through showClickMarker and moveHeroTo, which turn a
 * screen x into a walk script for the hero's script runner. updateInventoryFade and
 * isWaitingForActors report whether scripted hero or foe actions are still running. Particle
 * effects live in one lazily created EffectManager whose list both spawnParticle and drawEffects
 * lock, and setEndState with updateTexts keeps the end-screen texts and flags in step with
 * endState.
 */
package game.battlefield;

import android.graphics.Canvas;

import common.Utils;
import app.view.GameView;
import app.view.creature.Creature;
import game.actor.DrawLayer;
import app.acting.Acting;
import app.acting.ActionType;
import app.acting.BalloonPlacement;
import app.acting.LoadTarget;
import game.actor.effect.EffectManager;
import app.battlefield.setup.BattlefieldLoader;
import app.scene.trigger.CitySearchTrigger;
import app.scene.trigger.EndOfMapOnlyTrigger;
import app.scene.trigger.EndOfMapTrigger;
import app.scene.trigger.EndOfMapTrigger2;
import app.scene.trigger.FrontHalftrackTrigger;
import app.scene.trigger.FrontLeaderTrigger;
import app.scene.trigger.GreetFrankTrigger;
import app.scene.trigger.HideoutShotsTrigger;
import app.scene.trigger.LeftEdgeTrigger;
import app.scene.trigger.MapBoundsTrigger;
import app.scene.trigger.OfficersGuardTrigger;
import app.scene.trigger.PlatoonNervousTrigger;
import app.scene.trigger.RepairGuardTrigger;
import app.scene.trigger.RightEdgeTrigger;
import app.scene.trigger.SniperTrigger;
import app.scene.trigger.StoreAreaTrigger;
import app.scene.trigger.ThomasIntroTrigger;
import app.scene.trigger.Trigger;
import game.hero.Direction;
import game.hero.Player;
import game.hud.FadeOverlay;
import game.inventory.FadeState;
import game.inventory.InventoryPanel;
import h.a.a.sprite.ItemType;
import game.music.MusicPlayer;
import app.view.progress.SceneType;
import app.view.audio.Ambiance;
import app.view.audio.Effect;
import game.sound.SoundGroup;
import game.sound.TextPainter;
import h.a.a.sprite.BitmapCache;
import h.a.a.sprite.ScaledSprite;
import game.sprite.SpriteBounds;
import h.a.a.sprite.Zone;
import game.sprite.effect.ClickMarker;
import game.sprite.effect.particle.MovingParticleEffect;
import game.sprite.effect.particle.ParticleEffect;
import game.sprite.effect.particle.ParticleKind;
import game.sprite.effect.particle.ParticlePosition;
import game.state.StateNotifier;
import outline.Outlines;
import app.game.core.foe.Foe;
import app.view.battlefield.BattlefieldHud;
import app.view.battlefield.DrawOrder;
import app.view.battlefield.Overlay;
import game.balloon.Balloon;
import game.engine.core.battlefield.Message;

import java.util.ArrayList;
import java.util.List;

public class BattlefieldController {

    /**
     * Replaced on every enterStage and seeded there with the loader's extra spawns.
     */
    public Spawner spawner;
    public Player player;
    public int stage;
    public Background background;
    public FoeFactory actors;
    public final GameView screen;
    public final BitmapCache cache;
    public EffectManager effects = null;
    public ScaledSprite overlaySprite = null;
    public ClickMarker clickMarker = null;
    public Trigger trigger = null;
    public ItemType selectedItem = null;
    public FadeOverlay dialog = null;
    public String mainText;
    public String subText;
    public final ScreenFx screenFx;
    public boolean loaded;
    public boolean hasLoadingScreen;
    public boolean overlayShown = false;
    public boolean isStarted = false;
    public EndState endState = EndState.none;
    public boolean sceneActive = false;
    public boolean gameOver = false;
    public boolean animateCamera = false;
    public ObjectList loadingScreen = null;
    /**
     * Built anew in enterStage; enterStage reads battlefieldData from it to pick the trigger, the
     * overlay sprite and the extra spawns.
     */
    public BattlefieldLoader loader;
    public boolean active = true;
    /**
     * Holds effects which are created before the stage started
     */
    public List<Effect> pendingEffects = null;
    /**
     * Ambiance groups queued before the stage started; enterStage turns each into randomly
     * repeating sounds and then clears the list.
     */
    public List<Ambiance> pendingEffectGroups = null;
    public BattlefieldView battlefieldView = null;
    public BalloonPlacement renderMode = BalloonPlacement.normal;
    public TextPainter textPainter = null;
    public MusicPlayer musicPlayer = null;
    public final DrawOrder drawOrder;
    /** Two-pass region overlay; created in enterStage only when the scene has regions. */
    public Overlay overlay = null;
    public final BattlefieldHud hud;
    public Balloon balloon = null;
    /** Set by the fadeout/fadein scripts; GameView then draws the matching fade. */
    public boolean finishing = false;
    public boolean resuming = false;
    public boolean fadeActive = false;
    public int lastTouchX;
    /** The foe the hero is walking up to after a tap; it reacts once the hero's walk is over. */
    public Foe pendingAction = null;
    /** Zone animations started on spawn (the loader's preset "sounds"); purge_preset_sounds clears them. */
    public final Spawner sounds;
    /**
     * Refers to the same Spawner instance as sounds, so changes through either field affect both.
     */
    public final Spawner effectSpawner;
    /** The camera also knows where the map ends (triggers' mapEnd.isAtEnd). */
    public BattlefieldView mapEnd = null;
    /** Set while a cutscene hides the battlefield buttons (system show_battlefield_buttons). */
    public boolean buttonsHidden = false;
    /**
     * Starts at -1 before any frame has been counted.
     */
    public int currentFrame = -1;

    /**
     * Constructor for loading battles or scenes
     *
     * @param screen The game screen
     */
    public BattlefieldController(final GameView screen) {
        this.screen = screen;
        cache = new BitmapCache(screen);
        effects = null;
        overlaySprite = null;
        clickMarker = null;
        trigger = null;
        selectedItem = null;
        dialog = null;
        mainText = null;
        subText = null;
        screenFx = new ScreenFx(screen);
        drawOrder = new DrawOrder(screen);
        hud = new BattlefieldHud(screen);
        sounds = new Spawner(screen);
        effectSpawner = sounds;
        loaded = false;
        hasLoadingScreen = false;

        overlayShown = false;

        isStarted = false;
        endState = EndState.none;
        sceneActive = false;
        gameOver = false;
        animateCamera = false;
        loadingScreen = null;
        loader = null;


        // The stage stays inactive after construction, so isReadyToPlay is false until active is
        // set elsewhere.
        active = false;

        pendingEffects = null;
        pendingEffectGroups = null;

        battlefieldView = null;
        renderMode = BalloonPlacement.normal;
        textPainter = null;
        musicPlayer = null;


        currentFrame = -1;
        // Has no effect here, because endState is still none.
        updateTexts();
    }

    /**
     * Effects are pooled per kind, zone and movement direction. An idle effect that matches all
     * three is restarted at the new position, so the list grows only when no idle match exists.
     */
    public void spawnParticle(ParticlePosition position, ParticleKind kind, Zone zone) {

        if (effects == null) {
            effects = new EffectManager(screen);
        }

        EffectManager manager = effects;
        // The same lock is taken in drawEffects, so adding to the list never overlaps with drawing
        // it.
        synchronized (manager.particles) {
            // The direction comes from the kind and position, so effects of one kind spawned at
            // positions with different directions are never reused for each other.
            Direction direction = kind.convertToMovementDirectionType(position);
            // reuse an inactive effect of the same kind, zone and direction
            boolean reused = false;
            for (ParticleEffect effect : manager.particles) {
                if (!effect.isActive() && effect.getKind() == kind && effect.getZone() == zone
                        && effect.getDirection() == direction) {
                    reused = true;
                    effect.start(position);
                    break;
                }
            }
            if (!reused) {
                MovingParticleEffect created = new MovingParticleEffect(position, kind, zone, manager.view);
                created.start(position);
                manager.particles.add(created);
            }
        }
    }

    /**
     * True while the active hero has queued script actions, unless the current one is a load
     * action or targets a scene load, or while any AI foe still has actions queued.
     */
    public boolean isWaitingForActors() {
        if (player.active && player.scriptRunner.hasActions()
                && player.scriptRunner.currentAction().type != ActionType.load
                && player.scriptRunner.currentAction().loadTarget != LoadTarget.scene) {
            return true;
        }
        for (Creature c : actors.foes) {
            if (c.isAi() && c.scriptRunner.hasActions()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Order matters here: the player and loader are built first, because the trigger, overlay
     * sprite and spawns all read the loader's battlefieldData, and pending sounds are replayed
     * before isStarted is set.
     */
    public void enterStage(int stage, SceneType scene) {
        this.stage = stage;
        player = new Player(screen);
        loader = new BattlefieldLoader(this, scene, screen);
        // Scenes start with no carried-over hero script. Other stages resume a saved non-blank
        // one: the text is re-parsed, its state, index and timer are copied, it is paused, and
        // then it is advanced.
        if (scene == SceneType.scene) {
            screen.setHeroActing(null);
        } else {
            if (screen.getHeroActing() != null && screen.getHeroActing().act != null && !screen.getHeroActing().act.trim().equals("")) {
                Acting acting = player.scriptRunner;
                Acting heroActing = screen.getHeroActing();
                acting.parse(heroActing.act);
                acting.state = heroActing.state;
                acting.actIndex = heroActing.actIndex;
                acting.paused = true;
                acting.timer = heroActing.timer;
                acting.advance();
            }
        }
        spawner = new Spawner(screen);
        if (loader.battlefieldData.extras != null) spawner.spawns.addAll(loader.battlefieldData.extras);
        // Cleared once the loader has been built from it.
        screen.stageData = null;
        // Copied after the loader is built, so it refers to whatever battlefieldView holds at this
        // point.
        mapEnd = battlefieldView;
        if (loadingScreen != null) overlay = new Overlay(screen);
        musicPlayer = new MusicPlayer(screen, stage);
        // The loader's priority value is compared with Battlefield ids to pick the trigger; a
        // battlefield not listed below gets no trigger, and trigger stays null.
        int battlefieldId = loader.battlefieldData.priority;
        trigger = battlefieldId == Battlefield.battlefield1_city.getId() ? new CitySearchTrigger(screen)
                : battlefieldId == Battlefield.battlefield2_store.getId() ? new StoreAreaTrigger(screen)
                : battlefieldId == Battlefield.battlefield3_officers.getId() ? new OfficersGuardTrigger(screen)
                : battlefieldId == Battlefield.battlefield4_platoon.getId() ? new PlatoonNervousTrigger(screen)
                : battlefieldId == Battlefield.battlefield5_home.getId() ? new EndOfMapOnlyTrigger(screen)
                : battlefieldId == Battlefield.battlefield6_farm.getId() ? new LeftEdgeTrigger(screen)
                : battlefieldId == Battlefield.battlefield7_basement.getId() ? new RightEdgeTrigger(screen)
                : battlefieldId == Battlefield.battlefield8_repair.getId() ? new RepairGuardTrigger(screen)
                : battlefieldId == Battlefield.battlefield9_johnny.getId() ? new EndOfMapTrigger2(screen)
                : battlefieldId == Battlefield.battlefield20_execution.getId() ? new EndOfMapTrigger(screen)
                : battlefieldId == Battlefield.battlefield21_medic.getId() ? new ThomasIntroTrigger(screen)
                : battlefieldId == Battlefield.battlefield22_wc.getId() ? new MapBoundsTrigger(screen)
                : battlefieldId == Battlefield.battlefield24_front.getId() ? new FrontHalftrackTrigger(screen)
                : battlefieldId == Battlefield.battlefield25_tankcrew.getId() ? new SniperTrigger(screen)
                : battlefieldId == Battlefield.battlefield26_hideout.getId() ? new HideoutShotsTrigger(screen)
                : battlefieldId == Battlefield.battlefield28_end.getId() ? new GreetFrankTrigger(screen)
                : battlefieldId == Battlefield.battlefield30_sherman.getId() ? new FrontLeaderTrigger(screen)
                : null;

        if (loader.battlefieldData.condition.existsOverlays()) {
            // The sprite name is built from the condition id, e.g. id 3 gives "battlefield3_ol".
            overlaySprite = new ScaledSprite("battlefield" + loader.battlefieldData.condition.getId() + "_ol", 0, 0, screen);
        }

        // Effects queued before start are loaded through textPainter now that the stage exists.
        if (pendingEffects != null) {
            for (Effect effect : pendingEffects) {
                textPainter.load(effect);
            }
        }
        if (pendingEffectGroups != null) {
            for (Ambiance effectGroup : pendingEffectGroups) {
                // Gunfire starts six random-interval sound loops and explosions start one; any
                // other ambiance group is ignored here.
                if (effectGroup == Ambiance.gunfire) {
                    Outlines.playRandomly(loadSounds(Effect.random_gunfire1), 6200, 3300, 0.59);
                    Outlines.playRandomly(loadSounds(Effect.random_gunfire2), 7000, 3000, 0.58);
                    Outlines.playRandomly(loadSounds(Effect.random_gunfire3), 5000, 5000, 0.53);
                    Outlines.playRandomly(loadSounds(Effect.random_gunfire4), 6000, 6000, 0.53);
                    Outlines.playRandomly(loadSounds(Effect.random_gunfire5), 6200, 5000, 0.55);
                    Outlines.playRandomly(loadSounds(Effect.random_gunfire6), 7000, 5000, 0.53);
                } else if (effectGroup == Ambiance.explosions) {
                    Outlines.playRandomly(loadSounds(Effect.random_explosion1), 6000, 5000, 0.59);
                }
            }
        }
        // Both queues are dropped so a later enterStage does not replay them.
        pendingEffects = null;
        pendingEffectGroups = null;
        isStarted = true;
        // Lets the view stop painting its black screen once the stage is set up.
        screen.setShouldPaintBlackScreen(false);
    }

    /**
     * Only the first call creates and sets up the dialog. Later calls return the existing one and
     * ignore the argument.
     */
    public FadeOverlay openDialogAt(final int fadeInStep) {
        if (dialog == null) {
            dialog = new FadeOverlay(screen);
            dialog.setFadingIn(true);
            dialog.fadeInStep = fadeInStep;
        }
        return dialog;
    }

    /**
     * Same as openDialogAt, but fading out; the argument is ignored once a dialog exists.
     */
    public FadeOverlay openDialog(final int fadeOutStep) {
        if (dialog == null) {
            dialog = new FadeOverlay(screen);
            dialog.fadeOutStep = fadeOutStep;
            dialog.setFadingOut(true);
        }
        return dialog;
    }

    /**
     * An effect is drawn only in the pass whose asOverlay matches its foreground flag, only on its
     * own layer, and only while it is active.
     */
    public void drawEffects(Canvas canvas, DrawLayer layer, boolean asOverlay) {
        if (effects != null) {
            synchronized (effects.particles) {
                for (ParticleEffect effect : effects.particles) {
                    if (asOverlay != effect.isForeground()) {
                        continue;
                    }
                    if (effect.isActive() && effect.getLayer().equals(layer)) {
                        effect.draw(canvas);
                    }
                }
            }
        }
    }

    /**
     * is battlefield ready to play
     */
    public boolean isReadyToPlay() {
        // All three conditions must hold: the stage is active, enterStage has finished, and no end
        // state has been set.
        return active && isStarted && !hasEndState();
    }

    /**
     * Returns true, and fades the inventory out, while the active hero still has script actions or
     * an input-blocking AI foe does. Otherwise it returns false, fades the inventory in from alpha
     * 0 and settles it at 255; alpha values in between leave fadeState unchanged.
     */
    public boolean updateInventoryFade() {
        if (player.scriptRunner.hasActions() && player.active) {
            InventoryPanel panel = screen.getInventoryView().panel;
            panel.fadeState = FadeState.fadeout;
            // Resetting this flag makes the next idle call purge the bitmap cache again.
            overlayShown = false;
            return true;
        }
        for (Creature foe : actors.foes) {
            if (foe.blocksInput && foe.isAi() && foe.scriptRunner.hasActions()) {
                overlayShown = false;
                InventoryPanel panel = screen.getInventoryView().panel;
                panel.fadeState = FadeState.fadeout;
                return true;
            }
        }

        InventoryPanel inventory = screen.getInventoryView().panel;
        if (inventory.alpha == 0) {
            inventory.fadeState = FadeState.fadein;
        } else if (inventory.alpha == 255) {
            inventory.fadeState = FadeState.none;
        }

        // Only the first idle call after a busy period trims the cache. Keys that contain none of
        // the listed substrings are collected first and removed after the loop, so the map is not
        // changed while its key set is being iterated.
        if (!overlayShown) {
            overlayShown = true;
            // drop cached bitmaps except idle/walk frames, indicators and balloons
            BitmapCache bitmapCache = cache;
            ArrayList<String> unused = null;
            for (String key : bitmapCache.cache.keySet()) {
                if (!key.contains("frank_idle_") && !key.contains("frank_walk_") && !key.contains("fred_idle_")
                        && !key.contains("fred_walk_") && !key.contains("home_soldier") && !key.contains("_indicator")
                        && !key.contains("balloon_bar") && !key.contains("balloon_fred") && !key.contains("balloon_frank")
                        && !key.contains("_idle_")) {
                    unused = bitmapCache.appendKey(unused, key);
                }
            }
            if (unused != null) {
                for (String key : unused) {
                    bitmapCache.cache.remove(key);
                }
            }
        }

        return false;
    }

    /**
     * The texts are refreshed before listeners are notified. gameOver and the retry button are
     * then derived from the new state, so both reset when the state changes to something else.
     */
    public void setEndState(final EndState state) {
        this.endState = state;
        updateTexts();
        StateNotifier.onEndStateChanged(this.screen);
        gameOver = endState == EndState.end_of_game;
        screen.setRetryAfterYoureDeadVisible(endState == EndState.youre_dead);
    }

    /**
     * Taps are ignored while a use action is selected or while scripted actions are running. The
     * updateInventoryFade call also fades the panel and may purge the cache as a side effect.
     */
    public final void showClickMarker(int x, int y) {
        if (screen.getInventoryView().panel.selectedAction.isUse()) {
            return;
        }
        if (updateInventoryFade()) {
            return;
        }
        if (clickMarker == null) {
            clickMarker = new ClickMarker(screen);
        }
        ClickMarker marker = clickMarker;
        SpriteBounds bounds = marker.bounds;
        // Offsetting by the anchor puts the marker's anchor point exactly at the tap.
        marker.x = x - bounds.anchorX;
        marker.y = y - bounds.anchorY;
        marker.visible = true;
        marker.alpha = 255;
        marker.paint.setAlpha(255);
        // Each tap restarts the marker fully opaque and not fading, with a tick count of 5.
        marker.ticks = 5;
        marker.fading = false;
    }

    /**
     * Move hero to destination
     *
     * @param mapPositionX Destination X position on screen
     */
    public final void moveHeroTo(int mapPositionX) {
        screen.getInventoryView().panel.hide();
        Player hero = player;
        // clicks within 80 px of a screen edge move the hero to that edge of the map
        if (hero.view.getBattlefieldView().battlefieldView.scrollX > 0 && mapPositionX <= 80) {
            mapPositionX = -hero.view.getCameraCorrectedX() + hero.bounds.anchorX;
        } else if (hero.view.getBattlefieldView().battlefieldView.scrollX
                < hero.view.getBattlefieldView().background.bitmap.getWidth() - hero.view.getScreenRatios().width - hero.offsetX
                && hero.view.getScreenRatios().width - mapPositionX <= 80) {
            mapPositionX = hero.view.getBattlefieldView().battlefieldView.rightEdgeX - hero.view.getCameraCorrectedX()
                    - hero.bounds.width - hero.offsetX;
        }
        // Converts the tap into the hero's top-left, using the mirrored anchor when the hero faces
        // the other way.
        int x = mapPositionX - (hero.isMirrored() ? hero.bounds.mirroredAnchorX : hero.bounds.anchorX) - hero.offsetX;
        int y = hero.posY;

        Acting stateHandler = hero.scriptRunner;
        // Unpausing lets the new walk script run, including a script that enterStage resumed in a
        // paused state.
        stateHandler.paused = false;
        String stateString = "";
        GameView view = hero.view;
        String furniture = view.getBattlefieldView().player.getCover();
        // Clears the selected item, so a walk drops any pending item use.
        view.getBattlefieldView().selectedItem = null;
        // When the hero is taking cover, a stand-up kneel animation is prepended. For example,
        // cover hero_kneel gives "animate kneel [3 3 4 4 5 5], dest xy [vx vy]", where vx is the
        // virtual map x and vy is the y divided by scaleY.
        if (furniture.equals(Zone.hero_cabin.name()) || furniture.equals(Zone.hero_kneel.name())) {
            stateString = "animate kneel [3 3 4 4 5 5], ";
        } else if (furniture.equals(Zone.fred_front_kneel.name())) {
            stateString = "animate kneel [1 2 3], ";
        } else if (furniture.equals(Zone.fred_front_cpr_ready.name())) {
            stateString = "animate kneel [1 1 2 2 3 3], ";
        }
        stateHandler.parse(stateString + "dest xy [" + hero.view.toVirtualX(hero.view.getCameraCorrectedX() + x) + " "
                + (int) (y / hero.view.getScreenRatios().scaleY) + "]").advance();

        hero.startMoving();
        // Lets the foes react to the hero's move.
        actors.onHeroMoved();
    }

    /**
     * Creates the shared TextPainter on first use; enterStage also relies on it to load the
     * effects queued before the start.
     */
    public SoundGroup loadSounds(Effect... soundEffects) {
        if (textPainter == null) {
            textPainter = new TextPainter(screen);
        }
        return textPainter.load(soundEffects);

    }

    public boolean hasEndState() {
        return endState != EndState.none;
    }

    /**
     * Shows a short message (such as error_loading_ads) over the battlefield for a few seconds.
     */
    public void showMessage(Message message) {
        hud.show(Utils.translate(message.name(), screen));
    }

    /**
     * Only runs when an end state is set. If the new state has no sub-text code, subText keeps its
     * previous value.
     */
    public final void updateTexts() {
        if (hasEndState()) {
            mainText = Utils.translate(endState.getMainTextCode(), screen);
            if (endState.getSubTextCode() != null) {
                subText = Utils.translate(endState.getSubTextCode(), screen);
            }
        }
    }
}
