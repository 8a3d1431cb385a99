/*
 * Runs the game's drawing loop and routes touch input for every screen layer: the inventory menu,
 * intro, hints, splash, battlefield and scene map. run() repeats while running is true; each pass
 * locks the surface, draws the first visible layer in that priority order, adds any announcement
 * and the letterbox, posts the frame and sleeps for what remains of gameFlowPause. postTouch hands
 * each touch to the main looper, where handleTouch walks the same priority chain so that only the
 * topmost visible layer reacts. Both paths read and write the same public fields without locks,
 * except chapterEntries and the story flag set. A battlefield is built by startBattlefield and
 * torn down inside run() once shouldDestroyBattlefieldView is set and its exit fade has finished.
 */
package app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.widget.Toast;

import d.b.b.d.a.g.n;
import d.b.b.d.a.g.r;

import app.view.creature.Creature;
import app.view.actors.Renderable;
import app.view.actors.TextBlock;
import app.acting.Acting;
import h.a.a.ads.Analytics;
import h.a.a.ads.AdManager;
import h.a.a.ads.CountdownOverlay;
import app.view.audio.Effect;
import game.music.MusicPlayer;
import game.battlefield.Background;
import game.battlefield.BattlefieldController;
import app.view.battlefield.BattlefieldHud;
import game.battlefield.Battlefield;
import app.view.battlefield.DrawOrder;
import app.view.battlefield.Overlay;
import app.view.actor.Actor;
import app.view.debug.DeveloperView;
import game.balloon.Balloon;
import app.view.hero.Hero;
import app.view.hero.Resumehero_after_ausweis_exit;
import app.view.hints.HintItem;
import app.view.hints.HintType;
import app.view.hints.HintsView;
import app.view.hints.IntroFadeListener;
import app.view.hints.IntroView;
import app.view.hints.MissionHint;
import app.view.hints.SplashLoader;
import app.view.hints.SplashView;
import app.view.hints.Tip;
import game.hud.FadeOverlay;
import game.hud.HudLayer;
import app.view.images.AnimatedImageMap;
import app.view.images.ImageOptions;
import h.a.a.sprite.Zone;
import h.a.a.sprite.ScaledSprite;
import h.a.a.sprite.BitmapCache;
import game.actor.effect.EffectManager;
import app.view.images.objects.SceneObject;
import app.view.images.popups.Announcement;
import app.view.images.popups.Tooltip;
import game.progress.GameFlags;
import app.view.story.StoryFlag;
import app.view.progress.GameProgress;
import app.view.progress.ProgressMarker;
import app.view.progress.SceneType;
import app.view.screen.BitmapGoodies;
import app.view.screen.Colors;
import app.view.screen.FontAssets;
import app.view.screen.ScreenPositions;
import app.view.screen.ScreenRatios;
import app.view.screen.TouchInfo;
import app.view.screen.widgets.RetryButton;
import app.view.screen.widgets.ScreenHost;
import app.view.screen.widgets.TextBox;
import game.ui.button.MenuButton;
import app.view.ui.InventoryAction;
import game.inventory.InventoryPanel;
import h.a.a.sprite.ItemType;
import app.view.ui.InventoryMenuController;
import game.inventory.InventoryItem;
import app.view.ui.Paints;
import app.view.ui.buttons.InventoryOpenButton;
import game.ui.chapter.Chapter;
import game.ui.chapter.ChapterPanel;
import game.ui.menu.BattleLoader;
import app.view.ui.menu.ChapterEntry;
import app.view.ui.menu.ChapterEntryLoader;
import app.view.ui.menu.ChapterEntryType;
import game.ui.menu.InventoryMenu;
import app.view.ui.menu.LaunchReviewRunnable;
import app.view.ui.menu.NewGameFadeListener;
import app.view.ui.menu.PromoButton;
import app.view.ui.menu.ReviewButton;
import app.view.ui.menu.ReviewListener;
import app.view.util.CommonUtils;
import app.view.util.DrawUtils;
import app.view.util.Randoms;
import app.view.util.TextFrame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import velvora.studios.occupation.GameActivity;
import app.battlefield.setup.SoundScene;
import app.game.core.system.ResourceStore;
import app.game.core.system.ViewHelper;
import app.game.core.ui.UiController;
import app.game.core.world.World;
import app.game.core.world.render.WorldRenderer;
import game.engine.core.screen.base.ScreenView;

/**
 * The view is built in code from an activity and a screen size, not inflated from layout XML, so
 * the lint check for the standard View constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements Runnable, ScreenHost {
    /**
     * The map-style scene drawn and hit-tested when no overlay layer is visible and no battlefield
     * is active; its spriteBuilder.sprites list is both what gets painted and what taps are
     * matched against.
     */
    public HudLayer sceneView;
    /**
     * Not set by the constructor. Drawing reads its regular and bold typefaces without null
     * checks, so it must be assigned before the first frame that draws text.
     */
    public FontAssets fontAssets;
    /**
     * Assigned through setGameProgress after construction; isDone, hasReached, startBattlefield
     * and the menus all read it directly, so it must be set before any of them run.
     */
    public GameProgress gameProgress;
    /**
     * Drawn centred on the scene layer while loadingBattlefield is true; loadTexts fills it.
     */
    public String loadingText;
    /**
     * Drawn centred on the scene layer while gameViewReady is still false and no battlefield is
     * loading; loadTexts fills it from the same text key as loadingText.
     */
    public String loadingTextAlt;
    /**
     * Holds balloonOptions, created on first use when mission hints load their balloon images.
     */
    public BitmapGoodies bitmapGoodies;
    /**
     * The canvas locked for the frame being drawn. It is only meaningful between lockCanvas and
     * unlockCanvasAndPost inside run(), and it is reassigned on every frame.
     */
    public Canvas canvas;
    /**
     * When true, each frame only clears to black and then draws announcements and the letterbox,
     * and handleTouch ignores every touch.
     */
    public boolean paintBlackScreen;
    public Thread thread;
    public final GameActivity activity;
    /**
     * Bound to the main looper, so touches queued by postTouch are handled on the UI thread while
     * run() keeps drawing in its own loop.
     */
    public final Handler mainHandler;
    /**
     * Image cache used for menu, hint and promo images; getBattleImageMap falls back to it when no
     * battlefield exists.
     */
    public final AnimatedImageMap animatedImageMap;
    /**
     * Target length of one frame in milliseconds. run() sleeps whatever part of it the frame did
     * not use, so 70 gives at most about 14 frames per second.
     */
    public int gameFlowPause;
    /**
     * Zero means a steady camera. A positive value N moves the battlefield canvas each frame by an
     * offset from Randoms.between(-N, N) on each axis, on top of the letterbox offsets.
     */
    public int shakeCamValue;
    /**
     * handleTouch drops every touch until this is true, and the scene layer shows loadingTextAlt
     * while it is false.
     */
    public boolean gameViewReady;
    /**
     * True only while startBattlefield is running; the scene layer draws loadingText over itself
     * during that time.
     */
    public boolean loadingBattlefield;
    /**
     * Never null-checked by run() or handleTouch, which both read its visible flag first, so it
     * must exist before the first frame and the first touch.
     */
    public InventoryMenuController inventoryView;
    /**
     * Null until set through setIntroView. Drawing and touch handling use it only when it is
     * non-null and visible.
     */
    public IntroView introView;
    /**
     * Created on first use when the hints action in the inventory bar is tapped, then reused and
     * refilled each time.
     */
    public HintsView hintsView;
    /**
     * Only shown, and only tested for touches, when non-null and visible; it then takes precedence
     * over the battlefield and the scene.
     */
    public SplashView splashView;
    /**
     * Read without a null check on both battlefield and scene frames and in touch handling, so it
     * must exist before those layers are reached.
     */
    public InventoryOpenButton inventoryOpenButton;
    /**
     * Non-null only after setRetryAfterYoureDeadVisible(true). While present it replaces the
     * inventory open button on battlefield frames, and a tap on it starts the battlefield's exit
     * fade.
     */
    public RetryButton retryView;
    public Resumehero_after_ausweis_exit resumeHeroAfterAusweisExit;
    /**
     * Created on first call to getAnnouncement. run() moves it through its phases once per frame
     * while its current value is non-null.
     */
    public Announcement announcement;
    /**
     * Holds the scale factors used by the toScreen and toVirtual conversions, the letterbox
     * offsets every layer translates by, and the shared ScreenPositions.
     */
    public final ScreenRatios screenRatios;
    /**
     * A request flag. run() acts on it at the start of a frame, but only once the battlefield is
     * gone or its dialog fade has stopped fading out.
     */
    public boolean shouldDestroyBattlefieldView;
    /**
     * The current battlefield. startBattlefield replaces it and run() sets it back to null on
     * teardown; it may exist while inactive during loading, so most readers test
     * isBattlefieldActive instead.
     */
    public BattlefieldController battlefieldView;
    /**
     * Loop condition of run(); once it is cleared the loop ends after the current frame and its
     * sleep.
     */
    public boolean running;
    public Acting heroActing;
    /** Built by GameActivity.onCreate, in this order; each sets up its part of the view. */
    public ResourceStore resourceStore;
    public ViewHelper viewHelper;
    public World world;
    public WorldRenderer worldRenderer;
    public UiController uiController;
    public ScreenView currentScreen;
    public ScreenView nextScreen;
    /** The data a battlefield is being built from; the controller clears it once its loader exists. */
    public SoundScene stageData;

    /**
     * Sets every field to its starting state; fontAssets, gameProgress, inventoryView,
     * inventoryOpenButton, sceneView and bitmapGoodies are left for the owner to assign before
     * drawing or touches begin.
     */
    public GameView(GameActivity activity, Point screenSize) {
        super(activity);
        this.activity = activity;
        // A handler on the activity's main looper, so work posted from any thread runs on the UI
        // thread.
        mainHandler = new Handler(activity.getMainLooper());
        animatedImageMap = new AnimatedImageMap(this);
        // 70 ms per frame until setGameFlowPause changes it.
        gameFlowPause = 70;
        shakeCamValue = 0;
        Log.i("mmb", "NEWWWWWWWWWWWWWWW ESS....");
        gameViewReady = false;
        loadingBattlefield = false;
        inventoryView = null;
        introView = null;
        hintsView = null;
        splashView = null;
        inventoryOpenButton = null;
        retryView = null;
        resumeHeroAfterAusweisExit = null;
        announcement = null;
        // Scale factors and offsets come from the given screen size together with the app
        // resources, and stay fixed for the life of this view.
        screenRatios = new ScreenRatios(screenSize, getResources());
        shouldDestroyBattlefieldView = false;
        battlefieldView = null;
        // Starts as true, so run() begins looping as soon as it is called.
        running = true;
        heroActing = null;
        // Needs getResources(), which works only after super(activity) has attached the context.
        loadTexts();
        // A 32-bit RGBA surface, so the alpha values used by the fades and paints are kept when
        // the surface is composited.
        getHolder().setFormat(PixelFormat.RGBA_8888);
        // The listener gets this view twice, once as the Android view and once as its ScreenHost.
        setOnTouchListener(new GameTouchListener(this, this));
    }

    /**
     * Wraps the event and touch info in a TouchEventRunnable and queues it on mainHandler, so
     * touch logic runs on the main looper in arrival order instead of inside the touch callback.
     */
    public static void postTouch(GameView gameView, MotionEvent event, MotionEvent originalEvent, TouchInfo touchInfo) {
        gameView.mainHandler.post(new TouchEventRunnable(gameView, event, touchInfo));
    }

    /**
     * Dispatches one tap at x, y, given in the same pixel space as the widgets' bounds. The layers
     * are tried in the same order run() draws them: inventory menu, intro, hints, splash, then
     * retry button, inventory button, battlefield and scene. Only the first layer that is present
     * and visible sees the tap.
     */
    public static void handleTouch(GameView gameView, int x, int y, TouchInfo touchInfo) {
        Log.i("mmb", "aaa1122 " + gameView.gameViewReady + "   " + gameView.paintBlackScreen);
        // Taps before the view is ready, or while the black screen is shown, are dropped without
        // any effect.
        if (gameView.gameViewReady && !gameView.paintBlackScreen) {
            InventoryMenuController inventoryView = gameView.inventoryView;
            if (inventoryView.visible) {
                // The close button goes back one level. From a sub-page such as chapter select,
                // profile or promo it returns to the menu's first page with show(true); only from
                // a top page does it close the inventory itself.
                if (inventoryView.closeButton.contains(x, y)) {
                    inventoryView.hideMenus();
                    InventoryMenu menu = inventoryView.inventoryMenu;
                    if (!menu.chapterSelectVisible && !menu.profileVisible && !menu.promoVisible) {
                        inventoryView.close();
                        inventoryView.gameView.onInventoryClosed();
                    } else {
                        menu.show(true);
                    }
                    inventoryView.gameView.onInventoryClosed();
                } else {
                    // The two chapter tabs are only hit-tested while neither chapter select nor
                    // profile is open; a hit skips every other check and goes straight to
                    // setChapter at the end of this branch.
                    InventoryMenu menu = inventoryView.inventoryMenu;
                    ChapterPanel tab;
                    if (!menu.chapterSelectVisible && !menu.profileVisible
                            && Rect.intersects(menu.chapter1Panel.bounds, CommonUtils.pointRect(x, y))) {
                        tab = menu.chapter1Panel;
                    } else if (!menu.chapterSelectVisible && !menu.profileVisible
                            && Rect.intersects(menu.chapter2Panel.bounds, CommonUtils.pointRect(x, y))) {
                        tab = menu.chapter2Panel;
                    } else {
                        if (!menu.chapterSelectVisible) {
                            // Game-menu page. New game needs two taps: the first only swaps the
                            // button label and sets newGameConfirmPending, the second commits the
                            // chapter choice and starts the fade.
                            if (menu.gameMenuVisible) {
                                if (menu.newGameButton.contains(x, y)) {
                                    if (menu.newGameConfirmPending) {
                                        // Writes chapterId from the menu's chosen chapter first,
                                        // then derives chapterType from that same id, so the two
                                        // cannot disagree.
                                        GameProgress progress = menu.gameView.getGameProgress();
                                        progress.chapterType = Chapter.getChapterType(progress.chapterId = menu.chapter.getChapter());
                                        menu.gameView.getInventoryView().fader.setFadingOut(true);
                                        // The fade runs first; NewGameFadeListener carries on once
                                        // the fader reports the fade as done.
                                        menu.gameView.getInventoryView().fader.listener = new NewGameFadeListener(menu);
                                    } else {
                                        menu.newGameConfirmPending = true;
                                        MenuButton newGameButton = menu.newGameButton;
                                        newGameButton.text = d.b.b.c.a.translate("inv_menu_new_game_confirm",
                                                newGameButton.host.getResources(), new Object[0]);
                                    }
                                    menu.redraw();
                                } else if (menu.extraButton.contains(x, y)) {
                                    new BattleLoader(menu).start();
                                }
                                // Whatever the earlier buttons did, a tap outside the
                                // change-chapter button ends here with no further redraw. A tap
                                // inside it resets the menu to the chapter stored in progress and
                                // refreshes it.
                                if (!menu.changeChapterButton.contains(x, y)) {
                                    return;
                                }
                                menu.chapter = menu.gameView.getGameProgress().getCurrentChapter();
                                menu.refreshChapter();
                                menu.update();
                                return;
                            }
                            // On the promo page only the promo button reacts. It logs an analytics
                            // event and opens the store listing with a VIEW intent limited to the
                            // store app's package; any other tap is ignored.
                            if (menu.promoVisible) {
                                MenuButton promoButton = menu.visitSicariosButton;
                                if (promoButton != null && promoButton.contains(x, y)) {
                                    Analytics analytics = menu.gameView.getGameActivity().analyticsHelper;
                                    analytics.firebaseAnalytics.logEvent("promo_bravepeople", analytics.buildParams(menu.gameView));
                                    Intent intent = new Intent("android.intent.action.VIEW");
                                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.promo"));
                                    intent.setPackage("com.android.vending");
                                    menu.gameView.getGameActivity().startActivity(intent);
                                }
                                return;
                            }
                            // On the profile page only the rate button reacts. The review flow
                            // starts on the UI thread once both reviewManager and reviewInfo are
                            // set; until then a short toast is shown.
                            if (menu.profileVisible) {
                                MenuButton reviewButton = menu.rateButton;
                                if (reviewButton != null && reviewButton.contains(x, y)) {
                                    if (menu.reviewManager != null && menu.reviewInfo != null) {
                                        menu.gameView.getGameActivity().runOnUiThread(new LaunchReviewRunnable(menu));
                                        return;
                                    }
                                    GameActivity gameActivity = menu.gameView.getGameActivity();
                                    gameActivity.runOnUiThread(new ToastRunnable(gameActivity,
                                            "Service not available at the moment", Toast.LENGTH_SHORT));
                                }
                                return;
                            }
                            // The remaining checks belong to the main page. Purchase redraws the
                            // menu and hands over to the activity's billing flow.
                            if (menu.purchaseButton.contains(x, y)) {
                                menu.redraw();
                                menu.gameView.getGameActivity().openBilling();
                                return;
                            }
                            // Switches to chapter select and builds the entry grid on first use.
                            // It is built under menu.lock because the array is assigned before its
                            // slots are filled, and run() draws it under the same lock, so a frame
                            // never meets an empty slot.
                            if (menu.flagsButton.contains(x, y)) {
                                menu.chapterSelectVisible = true;
                                menu.profileVisible = false;
                                menu.gameMenuVisible = false;
                                synchronized (menu.lock) {
                                    if (menu.chapterEntries == null) {
                                        ChapterEntryType[] types = ChapterEntryType.values();
                                        menu.chapterEntries = new ChapterEntry[types.length];
                                        int index = 0;
                                        for (ChapterEntryType type : types) {
                                            // the first five entries go to row 0, the rest to row 1
                                            int row = index < 5 ? 0 : 1;
                                            // Worked example: the entry at index 7 goes to row 1,
                                            // column 2.
                                            int column = index < 5 ? index : index - 5;
                                            menu.chapterEntries[index] = new ChapterEntry(type, row, column, menu.gameView);
                                            index++;
                                        }
                                    }
                                }
                            } else if (menu.infoButton.contains(x, y)) {
                                menu.chapterSelectVisible = false;
                                menu.profileVisible = true;
                                menu.gameMenuVisible = false;
                                if (menu.profileImage == null) {
                                    menu.profileImage = menu.gameView.getBattleImageMap()
                                            .loadFrame(Zone.profile.getResourceKey(), false, new ImageOptions());
                                }
                                // The review manager is created only once. A ReviewListener is
                                // attached to the request's task on both paths: the pending task,
                                // and the task already failed with error code -1 when service.b is
                                // null.
                                if (menu.reviewManager == null) {
                                    Context context = menu.gameView.getContext();
                                    Context applicationContext = context.getApplicationContext();
                                    // Uses the application context when one is available and falls
                                    // back to the view's own context otherwise.
                                    Context reviewContext = applicationContext != null ? applicationContext : context;
                                    d.b.b.d.a.e.j reviewService = new d.b.b.d.a.e.j(reviewContext);
                                    d.b.b.d.a.e.j service = (menu.reviewManager = new d.b.b.d.a.e.f_2(reviewService)).a;
                                    d.b.b.d.a.c.f_2 logger = d.b.b.d.a.e.j.a;
                                    logger.d("requestInAppReview (%s)", service.c);
                                    r task;
                                    if (service.b == null) {
                                        logger.b("Play Store app is either not installed or not the official version");
                                        d.b.b.d.a.e.a error = new d.b.b.d.a.e.a(-1);
                                        task = new r<>();
                                        task.e(error);
                                    } else {
                                        n source = new n();
                                        service.b.b(new d.b.b.d.a.e.h_2(service, source, source), source);
                                        task = source.a;
                                    }
                                    task.a(new ReviewListener(menu));
                                }
                                // The rate button is created once and kept, so the profile page
                                // can draw and hit-test it on later visits.
                                if (menu.rateButton == null) {
                                    menu.rateButton = new ReviewButton(menu.gameView);
                                }
                            } else {
                                // Any tap on the main page that hit none of its buttons only calls
                                // update() and returns without a redraw.
                                if (!menu.moreGameButton.contains(x, y)) {
                                    menu.update();
                                    return;
                                }
                                // Opens the promo page with promoAlpha at 0; run() then raises it
                                // by 10 per frame, fading in the image and the text together.
                                menu.chapterSelectVisible = false;
                                menu.profileVisible = false;
                                menu.promoVisible = true;
                                menu.promoAlpha = 0;
                                if (menu.promoImage == null) {
                                    AnimatedImageMap imageMap = menu.gameView.getAnimatedImageMap();
                                    Zone promoResource = Zone.promo_sicarios;
                                    menu.promoImage = imageMap.loadFrame(promoResource.getResourceKey(), false,
                                            new ImageOptions());
                                    menu.gameView.getAnimatedImageMap().retain(promoResource);
                                    // The alpha set here is what makes the image start
                                    // invisible.
                                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                    paint.setColor(Color.WHITE);
                                    paint.setStrokeWidth(1.0F);
                                    paint.setStyle(Paint.Style.FILL);
                                    menu.promoPaint = paint;
                                    paint.setAlpha(menu.promoAlpha);
                                }
                                // The text box is placed once, then given a scaled width of 300
                                // and a rebuilt layout, then placed again. The second place moves
                                // its left edge in by two paddings and its top down by its margin,
                                // using that width.
                                if (menu.promoText == null) {
                                    String text = d.b.b.c.a.translate("inv_promo_sicarios", menu.gameView);
                                    (menu.promoText = new TextBox(text, 0, 0, TextBox.Alignment.none, menu.gameView))
                                            .place(menu.gameView.toScreenX(30), menu.gameView.toScreenY(100), 0);
                                    TextBox promoText = menu.promoText;
                                    int width = menu.gameView.toScreenX(300);
                                    TextBlock textBlock = promoText.textBlock;
                                    textBlock.paint.layoutWidth = width;
                                    textBlock.layout = DrawUtils.buildLayout(textBlock.text, textBlock.paint);
                                    Rect bounds = promoText.bounds;
                                    int padding = promoText.padding;
                                    promoText.place(bounds.left + padding + padding, bounds.top + promoText.margin, width);
                                    menu.promoText.textBlock.paint.setTypeface(menu.gameView.getFontAssets().regular);
                                    menu.promoText.textBlock.paint.setTextSize(menu.gameView.getScreenPositions().textSize);
                                    menu.promoText.textBlock.paint.setColor(Colors.TEXT);
                                    menu.promoText.showFrame = false;
                                }
                                if (menu.visitSicariosButton == null) {
                                    menu.visitSicariosButton = new PromoButton(menu.gameView);
                                }
                                // The title frame runs from scaled (10, 10) to the full screen
                                // width and height, with a text size of 70 scaled vertically.
                                if (menu.promoTitle == null) {
                                    TextFrame promoTitle = new TextFrame();
                                    menu.promoTitle = promoTitle;
                                    promoTitle.centered = false;
                                    int left = menu.gameView.toScreenX(10);
                                    int top = menu.gameView.toScreenY(10);
                                    int right = menu.gameView.getScreenRatios().width;
                                    int bottom = menu.gameView.getScreenRatios().height;
                                    promoTitle.setBounds(new Rect(left, top, right, bottom));
                                    menu.promoTitle.textSize = menu.gameView.toScreenY(70);
                                    TextFrame title = menu.promoTitle;
                                    title.color = Colors.TEXT;
                                    title.typeface = menu.gameView.getFontAssets().bold;
                                }
                            }
                        } else {
                            // Chapter-select page. The first entry that supports the menu's
                            // chapter and contains the tap is recorded in saveText and selected in
                            // a ChapterEntryLoader, which is created once. A tap that hits no
                            // entry leaves everything as it was.
                            ChapterEntry[] entries = menu.chapterEntries;
                            boolean found = false;
                            if (entries != null) {
                                for (ChapterEntry entry : entries) {
                                    if (entry.type.supportsChapter(menu.chapter)
                                            && Rect.intersects(entry.bounds, CommonUtils.pointRect(x, y))) {
                                        menu.saveText = entry.type.name();
                                        if (menu.chapterInfoView == null) {
                                            menu.chapterInfoView = new ChapterEntryLoader(menu.gameView);
                                        }
                                        menu.chapterInfoView.select(entry.type.name(), true);
                                        found = true;
                                        break;
                                    }
                                }
                            }
                            if (!found) {
                                return;
                            }
                            // After a hit, every page flag here is cleared; mainPageVisible is not
                            // touched.
                            menu.chapterSelectVisible = false;
                            menu.profileVisible = false;
                            menu.promoVisible = false;
                            menu.gameMenuVisible = false;
                        }
                        // Reached after the flags, info and more-games buttons and after a
                        // chapter-select hit, so each of those ends with a redraw.
                        menu.redraw();
                        return;
                    }
                    menu.setChapter(tab);
                }
            } else {
                // The intro only reacts to its continue button, which starts the fade-out;
                // IntroFadeListener takes over once the fade finishes.
                IntroView introView = gameView.introView;
                if (introView != null && introView.visible) {
                    Log.i("mmb", "aaa11");
                    IntroView intro = gameView.introView;
                    if (intro.continueButton.isHit(x, y)) {
                        intro.fader.setFadingOut(true);
                        intro.fader.listener = new IntroFadeListener(intro);
                    }
                } else {
                    HintsView hintsView = gameView.hintsView;
                    if (hintsView != null && hintsView.visible) {
                        // The view's own buttons get the first chance. Items are hit-tested only
                        // when no button took the tap and no hint is already open, using a 2x2
                        // pixel square around the tap.
                        if (!hintsView.handleButtons(x, y, false) && hintsView.selectedHint == null) {
                            for (HintItem item : hintsView.items) {
                                if (Rect.intersects(item.bounds, new Rect(x - 1, y - 1, x + 1, y + 1))) {
                                    // A missions item switches the page to the open missions of
                                    // the current chapter and loads one balloon image per mission.
                                    if (item.type.isMission()) {
                                        hintsView.missionHints = new ArrayList<>();
                                        for (StoryFlag flow : StoryFlag.values()) {
                                            // A mission counts as open when it belongs to the
                                            // current chapter, names a prerequisite through
                                            // getCompletes(), that prerequisite is done, and the
                                            // mission itself is not. The same test decides whether
                                            // the missions item is offered at all.
                                            if (flow.getChapter() == hintsView.gameView.getGameProgress().getChapterNumber()
                                                    && flow.getCompletes() > 0
                                                    && hintsView.gameView.isDone(StoryFlag.getDoneType(flow.getCompletes()))
                                                    && !hintsView.gameView.isDone(flow)) {
                                                List<MissionHint> missionHints = hintsView.missionHints;
                                                String text = d.b.b.c.a.translate(flow.getHintTextcode(), hintsView.gameView);
                                                AnimatedImageMap imageMap = hintsView.gameView.getAnimatedImageMap();
                                                // Image key example: a hint creature whose enum name
                                                // is X gives the key "balloon_X".
                                                String imageKey = "balloon_" + flow.getHintCreature().name();
                                                BitmapGoodies bitmapGoodies = hintsView.gameView.getBitmapGoodies();
                                                if (bitmapGoodies.balloonOptions == null) {
                                                    bitmapGoodies.balloonOptions = new ImageOptions();
                                                }
                                                Bitmap bitmap = imageMap.loadFrame(imageKey, false, bitmapGoodies.balloonOptions);
                                                missionHints.add(new MissionHint(text, bitmap));
                                            }
                                        }
                                        hintsView.tipVisible = false;
                                        hintsView.missionsVisible = true;
                                        continue;
                                    }
                                    if (item.type.isTip()) {
                                        // The tip text is four translated paragraphs joined by
                                        // blank lines.
                                        String text = d.b.b.c.a.translate("general_tip_1", hintsView.gameView) + "\n\n"
                                                + d.b.b.c.a.translate("general_tip_2", hintsView.gameView) + "\n\n"
                                                + d.b.b.c.a.translate("general_tip_3", hintsView.gameView) + "\n\n"
                                                + d.b.b.c.a.translate("general_tip_4", hintsView.gameView);
                                        hintsView.tip = new Tip(text);
                                        hintsView.tipVisible = true;
                                        hintsView.missionsVisible = false;
                                        continue;
                                    }
                                    // Any other item opens that hint; run() builds its question
                                    // and answer text on the first frame that draws it.
                                    hintsView.selectedHint = item;
                                }
                            }
                        }
                    } else {
                        SplashView splashView = gameView.splashView;
                        if (splashView != null && splashView.visible) {
                            // Only the continue button reacts; SplashLoader is started to carry on
                            // from the splash.
                            if (splashView.continueButton.isHit(x, y)) {
                                new SplashLoader(splashView).start();
                            }
                        } else {
                            RetryButton retryView = gameView.retryView;
                            // Retry marks the battlefield for teardown and ends the game. It
                            // clears dialog so that openDialog gives a fresh fade rather than
                            // keeping a running one; RetryFadeListener runs when that fade ends,
                            // and run() destroys the battlefield once the fade stops fading out.
                            if (retryView != null && retryView.isHit(x, y)) {
                                gameView.setShouldDestroyBattlefieldView(true);
                                BattlefieldController battlefield = gameView.battlefieldView;
                                battlefield.gameOver = true;
                                battlefield.dialog = null;
                                FadeOverlay fader = battlefield.openDialog(40);
                                fader.listener = new RetryFadeListener(gameView);
                            } else if (gameView.inventoryOpenButton.contains(x, y)) {
                                InventoryMenuController inventory = gameView.inventoryView;
                                FadeOverlay fader = inventory.fader;
                                if (fader != null) {
                                    // The fader's alpha is reset so the inventory does not open
                                    // behind a leftover fade, then the menu opens on its main page
                                    // in its reset state.
                                    fader.alpha = 0;
                                }
                                inventory.setVisible(true);
                                inventory.hideMenus();
                                inventory.inventoryMenu.show(true);
                                inventory.inventoryMenu.reset();
                            } else if (gameView.isBattlefieldActive()) {
                                BattlefieldController battlefieldView = gameView.getBattlefieldView();
                                if (battlefieldView != null && battlefieldView.active) {
                                    // An open conversation balloon takes every battlefield tap.
                                    // Taps in its first 600 ms are swallowed; a later tap hides it
                                    // and resumes the actors. Example: shown at 1000 ms, a tap at
                                    // 1500 ms is ignored and a tap at 1700 ms closes it.
                                    Balloon conversation = battlefieldView.balloon;
                                    if (conversation != null && conversation.visible) {
                                        // a running conversation only continues after a short pause
                                        if (SystemClock.elapsedRealtime() - conversation.shownAt > 600L) {
                                            conversation.visible = false;
                                            conversation.game.getBattlefieldView().actors.resume();
                                        }
                                        return;
                                    }
                                    // Throws at once if the battlefield has no HUD, instead of
                                    // failing deeper inside the bar handling.
                                    Objects.requireNonNull(battlefieldView.hud);
                                    // No bar or world input is accepted while an end state is
                                    // showing or while the battlefield waits for its actors.
                                    if (!battlefieldView.hasEndState() && !battlefieldView.isWaitingForActors()) {
                                        InventoryPanel bar = battlefieldView.hud.gameView.getInventoryView().panel;
                                        boolean handled;
                                        // While an action is pending the bar takes nothing, so the
                                        // tap goes on to the world checks below.
                                        if (bar.gameView.getBattlefieldView().pendingAction != null) {
                                            handled = false;
                                        } else {
                                            // The hero action and the item slots can only be
                                            // chosen while the battlefield's condition shows the
                                            // hero.
                                            boolean heroVisible = bar.gameView.isBattlefieldActive()
                                                    && bar.gameView.getBattlefieldView().loader.battlefieldData.condition.isHeroVisible();
                                            InventoryAction clicked = null;
                                            // The bar is tested in this order: primary action,
                                            // hints, hero action, then the first item slot that
                                            // belongs to the current chapter.
                                            if (bar.contains(x, y, bar.primaryAction.getRect())) {
                                                clicked = bar.primaryAction;
                                            } else if (bar.contains(x, y, bar.hintsAction.getRect())) {
                                                clicked = bar.hintsAction;
                                            } else if (heroVisible) {
                                                if (bar.contains(x, y, bar.heroAction.getRect())) {
                                                    clicked = bar.heroAction;
                                                } else {
                                                    for (InventoryItem slot : bar.items) {
                                                        if (slot.getInventoryItemType().getChapter()
                                                                == bar.gameView.getGameProgress().getChapterNumber()
                                                                && bar.contains(x, y, slot.getRect())) {
                                                            clicked = slot;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            if (clicked != null) {
                                                // The hints action opens the hints page instead of
                                                // becoming the selected action. Its list is rebuilt
                                                // every time, so the items always reflect the
                                                // current stage and story flags.
                                                if (clicked == bar.hintsAction) {
                                                    GameView host = bar.gameView;
                                                    if (host.hintsView == null) {
                                                        host.hintsView = new HintsView(host);
                                                    }
                                                    HintsView hints = host.hintsView;
                                                    hints.items.clear();
                                                    int index = 0;
                                                    for (HintType type : HintType.values()) {
                                                        // A hint is listed when it belongs to the current
                                                        // stage, is clickable, its showAfterDone flag is
                                                        // absent or done, and its showWhenFalse flag is not
                                                        // done; index gives each item its slot in order.
                                                        if (type.getBattlefieldPropertiesType().getId()
                                                                == hints.gameView.getBattlefieldView().stage
                                                                && type.isClickable()
                                                                && (type.getShowAfterDone() == null
                                                                || hints.gameView.isDone(type.getShowAfterDone()))
                                                                && !hints.gameView.isDone(type.getShowWhenFalse())) {
                                                            hints.items.add(new HintItem(type, index, hints.gameView));
                                                            index++;
                                                        }
                                                    }
                                                    boolean hasOpenMission = false;
                                                    for (StoryFlag flow : StoryFlag.values()) {
                                                        if (flow.getChapter() == hints.gameView.getGameProgress().getChapterNumber()
                                                                && flow.getCompletes() > 0
                                                                && hints.gameView.isDone(StoryFlag.getDoneType(flow.getCompletes()))
                                                                && !hints.gameView.isDone(flow)) {
                                                            hasOpenMission = true;
                                                            break;
                                                        }
                                                    }
                                                    if (hasOpenMission) {
                                                        // The missions item is looked up by name; in chapter
                                                        // 2, for example, that is "ch2_show_missions".
                                                        // valueOf throws IllegalArgumentException if no
                                                        // constant has that name.
                                                        HintType missionsType = HintType.valueOf("ch"
                                                                + hints.gameView.getGameProgress().getChapterNumber()
                                                                + "_show_missions");
                                                        hints.items.add(new HintItem(missionsType, index, hints.gameView));
                                                        index++;
                                                    }
                                                    // The tips item is always added, and always last.
                                                    hints.items.add(new HintItem(HintType.ch0_show_tips, index, hints.gameView));
                                                    host.hintsView.setVisible(true);
                                                } else {
                                                    bar.selectedAction = clicked;
                                                }
                                                // The tooltip labels bar.selectedAction; the hints
                                                // path leaves that unchanged, so there it shows the
                                                // action selected before.
                                                BattlefieldHud hud = bar.gameView.getBattlefieldView().hud;
                                                int left = bar.selectedAction.getRect().left;
                                                int top = bar.selectedAction.getRect().top
                                                        - bar.gameView.getScreenPositions().tooltipOffset;
                                                String label = d.b.b.c.a.translate(bar.selectedAction.getLabel(), bar.gameView);
                                                if (hud.tooltip == null) {
                                                    hud.tooltip = new Tooltip(hud.gameView);
                                                }
                                                Tooltip tooltip = hud.tooltip;
                                                tooltip.above = true;
                                                // Tooltip settings: duration 340, and alpha 170 (out
                                                // of 255) for both its background and its text.
                                                tooltip.duration = 340;
                                                tooltip.alpha = 170;
                                                tooltip.x = left;
                                                tooltip.y = top;
                                                tooltip.backgroundPaint.setAlpha(170);
                                                tooltip.textPaint.setAlpha(170);
                                                TextPaint textPaint = tooltip.textPaint;
                                                int maxWidth = tooltip.maxWidth;
                                                Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
                                                // The label is laid out centred within maxWidth with
                                                // normal line spacing, and that layout sets the
                                                // tooltip's size.
                                                int width = (tooltip.layout = new StaticLayout(label, textPaint, maxWidth,
                                                        alignment, 1.0F, 0.0F, false)).getWidth();
                                                int paddingX = tooltip.paddingX;
                                                // Padding is added on both sides of each axis to
                                                // give the tooltip's outer size.
                                                tooltip.width = width + paddingX + paddingX;
                                                int height = tooltip.layout.getHeight();
                                                int paddingY = tooltip.paddingY;
                                                int fullHeight = tooltip.height = height + paddingY + paddingY;
                                                if (tooltip.above) {
                                                    // Moves the tooltip above its anchor. Example: top
                                                    // 500, layout height 40 and paddingY 10 give a
                                                    // height of 60 and y = 500 - 70 = 430.
                                                    tooltip.y -= fullHeight + paddingY;
                                                }
                                                // Moves it left by a third of width plus paddingX.
                                                // Example: width 120 and paddingX 15 move it 45
                                                // pixels to the left.
                                                tooltip.x -= (tooltip.width + tooltip.paddingX) / 3;
                                                tooltip.visible = true;
                                                handled = true;
                                            } else {
                                                // A tap inside the bar area that hits no action
                                                // still counts as handled, so it never walks the
                                                // hero.
                                                handled = Rect.intersects(bar.gameView.getScreenRatios().positions.inventoryBarArea,
                                                        CommonUtils.pointRect(x, y));
                                            }
                                        }
                                        // World taps are only acted on when the bar did not take
                                        // the tap, the game is not over, and the battlefield is
                                        // ready to play.
                                        if (!handled && !battlefieldView.gameOver && battlefieldView.isReadyToPlay()) {
                                            battlefieldView.lastTouchX = x;
                                            // In walk mode, tapping a creature triggers it, and
                                            // tapping anywhere else walks the hero to the tapped
                                            // x.
                                            if (battlefieldView.screen.getInventoryView().panel.selectedAction.isWalk()) {
                                                Creature actor = battlefieldView.actors.findAt(x, y);
                                                if (actor != null) {
                                                    actor.onTap();
                                                } else {
                                                    battlefieldView.moveHeroTo(x);
                                                }
                                            } else {
                                                boolean heroHit;
                                                // In any mode except walk and use, the hero is hit
                                                // only on an opaque pixel of its current frame; in
                                                // use mode the hero is never hit.
                                                if (!battlefieldView.screen.getInventoryView().panel.selectedAction.isUse()) {
                                                    Hero hero;
                                                    try {
                                                        if (Rect.intersects(battlefieldView.player.getBounds(true),
                                                                CommonUtils.pointRect(x, y))) {
                                                            Bitmap bitmap = battlefieldView.player.getFrameBitmap();
                                                            // The tap is turned into frame-local pixel
                                                            // coordinates. getPixel throws for points outside
                                                            // the bitmap, and such a tap counts as opaque, so it
                                                            // hits.
                                                            int pixelX = x - battlefieldView.player.getPosition();
                                                            int pixelY = y - battlefieldView.player.posY;
                                                            boolean transparent;
                                                            try {
                                                                transparent = Color.alpha(bitmap.getPixel(pixelX, pixelY)) == 0;
                                                            } catch (Exception e) {
                                                                transparent = false;
                                                            }
                                                            // only opaque pixels of the hero count as a hit
                                                            hero = transparent ? null : battlefieldView.player;
                                                        } else {
                                                            hero = null;
                                                        }
                                                    } catch (Exception e) {
                                                        Log.i("mmb", "eX=" + x + " eY=" + y + " bitmapWidth="
                                                                + battlefieldView.player.getFrameBitmap().getWidth()
                                                                + " bitmapHeight="
                                                                + battlefieldView.player.getFrameBitmap().getHeight());
                                                        Log.i("mmb", " animatioType= "
                                                                + battlefieldView.player.animation.imageType.getName());
                                                        throw e;
                                                    }
                                                    heroHit = hero != null;
                                                } else {
                                                    heroHit = false;
                                                }
                                                if (heroHit) {
                                                    battlefieldView.player.onTap();
                                                }
                                                Creature actor;
                                                // While the battlefield waits for its actors,
                                                // creatures cannot be tapped and the hero does not
                                                // walk.
                                                if (!battlefieldView.isWaitingForActors()) {
                                                    actor = battlefieldView.actors.findAt(x, y);
                                                    if (actor != null) {
                                                        // A walking hero is stopped and its animation reset
                                                        // before the creature's tap runs.
                                                        if (battlefieldView.player.isWalking()) {
                                                            battlefieldView.player.stopMoving();
                                                            battlefieldView.player.resetAnimation();
                                                        }
                                                        actor.onTap();
                                                    } else if (!heroHit) {
                                                        battlefieldView.moveHeroTo(x);
                                                    }
                                                } else {
                                                    actor = null;
                                                }
                                                // A click marker is shown only for a hero or
                                                // creature hit, never for a plain walk.
                                                if (heroHit || actor != null) {
                                                    battlefieldView.showClickMarker(x, y);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (gameView.sceneView != null) {
                                // Scene taps start the battlefield named by the first clickable
                                // object whose bounds hold the point, edges included. Any
                                // exception here is dropped and leaves the scene unchanged.
                                HudLayer sceneView = gameView.getSceneView();
                                try {
                                    List<SceneObject> objects = sceneView.spriteBuilder.sprites;
                                    SceneObject hit = null;
                                    if (objects != null) {
                                        for (SceneObject object : objects) {
                                            if (object.isClickable() && x >= object.getBounds().left
                                                    && y >= object.getBounds().top && x <= object.getBounds().right
                                                    && y <= object.getBounds().bottom) {
                                                hit = object;
                                                break;
                                            }
                                        }
                                    }
                                    if (hit != null) {
                                        GameView host = sceneView.game;
                                        // The object's target is resolved to a battlefield id and
                                        // entered as a new scene visit, not as a resume.
                                        host.startBattlefield(d.b.b.c.a.getBattlefieldId(hit.definition.target, host), SceneType.scene, false);
                                        sceneView.game.getInventoryView().panel.refresh();
                                    }
                                } catch (Exception e) {
                                    // a failing scene touch is ignored
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * While a battlefield is active, this only checks that it has a HUD and throws if it does not.
     */
    public void onInventoryClosed() {
        if (isBattlefieldActive()) {
            Objects.requireNonNull(getBattlefieldView().hud);
        }
    }

    /**
     * Scale and truncate toward zero. With scaleX 1.5, toScreenX(30) is 45 and toScreenX(7) is 10
     * (10.5 truncated).
     */
    public int toScreenX(int value) {
        return (int) (value * getScreenRatios().scaleX);
    }

    public int toScreenY(int value) {
        return (int) (value * getScreenRatios().scaleY);
    }

    /**
     * The inverse of toScreenX, also truncated, so the round trip can lose a pixel: with scaleX
     * 1.5, toVirtualX(10) is 6, not 7.
     */
    public int toVirtualX(int value) {
        return (int) (value / getScreenRatios().scaleX);
    }

    public int toVirtualY(int value) {
        return (int) (value / getScreenRatios().scaleY);
    }

    /**
     * Images load into the battlefield's own cache while a battlefield exists, and into the shared
     * animated image map otherwise.
     */
    public BitmapCache getBattleImageMap() {
        if (getBattlefieldView() != null) {
            return getBattlefieldView().cache;
        }
        return getAnimatedImageMap();
    }

    /**
     * Returns 0 when there is no battlefield or it has no inner view yet.
     */
    public int getCameraCorrectedX() {
        if (getBattlefieldView() != null && getBattlefieldView().battlefieldView != null) {
            return getBattlefieldView().battlefieldView.correctedX;
        }
        return 0;
    }

    /**
     * Requires a battlefield to exist; it converts the hero's screen x back to virtual units.
     */
    public int getHeroVirtualX() {
        return toVirtualX(getBattlefieldView().player.getX());
    }

    public int getHeroVirtualY() {
        return toVirtualY(getBattlefieldView().player.posY);
    }

    @Override
    public ScreenPositions getScreenPositions() {
        return getScreenRatios().positions;
    }

    /**
     * Builds and enters a new battlefield. battlefieldView is assigned before the stage loads but
     * stays inactive until the end, so frames drawn meanwhile take the scene branch and show
     * loadingText.
     */
    public void startBattlefield(int battlefieldId, SceneType sceneType, boolean resuming) {
        loadingBattlefield = true;
        BattlefieldController battlefield = new BattlefieldController(this);
        battlefieldView = battlefield;
        battlefield.resuming = resuming;
        battlefield.enterStage(battlefieldId, sceneType);
        DrawOrder drawOrder = battlefieldView.drawOrder;
        // The draw list starts with the hero and every foe; run() sorts it with the draw-order
        // comparator each frame before painting.
        drawOrder.drawables.add(drawOrder.gameView.getBattlefieldView().player);
        drawOrder.drawables.addAll(drawOrder.gameView.getBattlefieldView().actors.foes);
        battlefieldView.active = true;
        getInventoryView().panel.refresh();
        GameProgress progress = getGameProgress();
        Integer id = battlefieldView.stage;
        Set<Integer> visited = progress.visitedBattlefields;
        // The first visit to a stage records its id in visitedBattlefields, which is created on
        // first use; later visits leave the set unchanged.
        if (visited == null || !visited.contains(id)) {
            Objects.requireNonNull(getGameActivity().analyticsHelper);
            if (progress.visitedBattlefields == null) {
                progress.visitedBattlefields = new HashSet<>();
            }
            progress.visitedBattlefields.add(id);
        }
        // All scene sounds are stopped before the battlefield's own music starts, and the music
        // starts only if its player allows it.
        getGameActivity().sceneController.stopAll();
        MusicPlayer music = battlefieldView.musicPlayer;
        if (music != null && music.canStart()) {
            music.start();
        }
        // Cleared only after everything above has succeeded.
        loadingBattlefield = false;
    }

    /**
     * Makes sure the battlefield marked for destruction has its exit fade, which run() waits for
     * before tearing it down; a fade a script already started is kept.
     */
    public void ensureBattlefield() {
        // Uses the same fade length of 70 that run() uses for a finishing battlefield.
        BattlefieldController battlefield = battlefieldView;
        if (battlefield != null) {
            battlefield.openDialog(70);
        }
    }

    /**
     * A battlefield that exists but is still loading counts as not active.
     */
    public boolean isBattlefieldActive() {
        BattlefieldController battlefield = battlefieldView;
        return battlefield != null && battlefield.active;
    }

    public boolean hasInventoryItem(ItemType itemType) {
        return getInventoryView().panel.hasItem(itemType);
    }

    /**
     * The hero type maps to the player; every other type is looked up among the battlefield's
     * actors. Both need a battlefield to exist.
     */
    public Creature getSpriteFor(Actor creatureType) {
        if (creatureType.isHero()) {
            return getBattlefieldView().player;
        }
        return getBattlefieldView().actors.find(creatureType);
    }

    public boolean hasReached(ProgressMarker marker) {
        return getGameProgress().markers.reached.contains(marker);
    }

    public boolean isBattlefield(Battlefield battlefieldType) {
        return getBattlefieldView().stage == battlefieldType.getId();
    }

    public boolean isSelectedItem(ItemType itemType) {
        return getInventoryView().panel.selectedAction.getInventoryItemType() == itemType;
    }

    public void playEffect(Effect effect) {
        // Effects play through the activity's sound controller with the inventory's current sound
        // settings.
        getGameActivity().sceneController.play(effect, getInventoryView().soundSettings);
    }

    /**
     * Called by run() just before battlefieldView is set to null: it stops the battlefield music
     * if still active, stops all sounds, dismisses any popup, and tells the activity the
     * battlefield has closed.
     */
    public void onBattlefieldDestroyed() {
        if (isBattlefieldActive() && getBattlefieldView().musicPlayer != null) {
            getBattlefieldView().musicPlayer.stop();
        }
        getGameActivity().sceneController.stopAll();
        if (getGameActivity().getPopup() != null) {
            getGameActivity().getPopup().dismiss();
        }
        getGameActivity().onBattlefieldClosed();
    }

    public void loadTexts() {
        // Both loading strings are built from the same text key; call this again to refresh them
        // after resources change.
        loadingText = d.b.b.c.a.translate("battle_act_loading", getResources());
        loadingTextAlt = d.b.b.c.a.translate("battle_act_loading", getResources());
    }

    public boolean isDone(StoryFlag gameFlow) {
        GameFlags doneFlags = getGameProgress().flags;
        // The flag set is read under its own lock, since other code can change it while this runs;
        // the lock is held only for the lookup.
        synchronized (doneFlags.ids) {
            return doneFlags.ids.contains(gameFlow.getId());
        }
    }

    @Override
    public void run() {
        // Each pass either tears down a battlefield or draws one frame, and is then paced to
        // gameFlowPause.
        while (running) {
            long frameStart = SystemClock.elapsedRealtime();
            // the battlefield is torn down once its exit fade has finished
            if (shouldDestroyBattlefieldView && (battlefieldView == null
                    || (battlefieldView.dialog != null && !battlefieldView.dialog.fadingOut))) {
                onBattlefieldDestroyed();
                battlefieldView = null;
                shouldDestroyBattlefieldView = false;
            } else if (getHolder().getSurface().isValid()) {
                Canvas lockedCanvas = getHolder().lockCanvas();
                canvas = lockedCanvas;
                // lockCanvas can return null; that frame is then neither drawn nor posted.
                if (lockedCanvas != null) {
                    // Opaque black clears the whole surface,
                    // including the letterbox area, before the offset translation.
                    lockedCanvas.drawColor(Color.BLACK);
                    if (!paintBlackScreen) {
                        if (this.inventoryView.visible) {
                            // Each layer translates by the letterbox offsets so its coordinates
                            // start at the top-left of the game area.
                            canvas.translate(getScreenRatios().offsetX, getScreenRatios().offsetY);
                            InventoryMenuController inventory = this.inventoryView;
                            Canvas target = canvas;
                            target.drawColor(Colors.BACKGROUND);
                            // The inventory fades in by 30 alpha per frame: from 0 it goes 30, 60
                            // … 240, then 270 is clamped to 255, nine frames in all. The
                            // chapter_fred chapter fades chapterPaint and the others fade
                            // backgroundPaint.
                            int alpha = inventory.alpha;
                            if (alpha < 255) {
                                alpha += 30;
                                inventory.alpha = alpha;
                                if (alpha > 255) {
                                    inventory.alpha = 255;
                                }
                                (inventory.inventoryMenu.chapter == Chapter.chapter_fred ? inventory.chapterPaint
                                        : inventory.backgroundPaint).setAlpha(inventory.alpha);
                            }
                            inventory.drawBackground(target);
                            InventoryMenu menu = inventory.inventoryMenu;
                            if (menu.chapterSelectVisible) {
                                // Drawn under the same lock the touch handler holds while it
                                // builds the entries.
                                synchronized (menu.lock) {
                                    ChapterEntry[] entries = menu.chapterEntries;
                                    if (entries != null) {
                                        for (ChapterEntry entry : entries) {
                                            if (entry.type.supportsChapter(menu.chapter)) {
                                                entry.draw(target);
                                            }
                                        }
                                    }
                                }
                            } else if (menu.gameMenuVisible) {
                                menu.drawOverlay(target);
                                menu.changeChapterButton.draw(target);
                                menu.newGameButton.draw(target);
                                menu.extraButton.draw(target);
                                // The spoiler hint shows only for chapter_fred, while neither
                                // chapter's end flag is done and showChapterHint is set. It is
                                // drawn under the change-chapter button, as wide as that button.
                                if (menu.chapter == Chapter.chapter_fred && !menu.gameView.isDone(StoryFlag.ch1_end_of_game)
                                        && !menu.gameView.isDone(StoryFlag.ch2_end_of_game) && menu.showChapterHint) {
                                    Rect buttonBounds = menu.changeChapterButton.bounds;
                                    int left = buttonBounds.left;
                                    int top = menu.gameView.getScreenPositions().spacingLarge + buttonBounds.bottom;
                                    DrawUtils.drawMultiline(menu.spoilerText, left, top, buttonBounds.right - buttonBounds.left, 5000,
                                            menu.gameView.getScreenPositions().textSize, Color.WHITE,
                                            menu.gameView.getFontAssets().regular, target);
                                }
                            } else {
                                MenuButton button;
                                if (menu.profileVisible) {
                                    // The profile page draws its info text, then the image and a
                                    // caption placed spacingSmall below the image.
                                    DrawUtils.drawMultiline(menu.infoText, menu.contentLeft, menu.contentTop,
                                            menu.contentWidth, 5000, menu.gameView.getScreenPositions().textSize, Color.WHITE,
                                            menu.gameView.getFontAssets().regular, target);
                                    Bitmap profileImage = menu.profileImage;
                                    if (profileImage != null) {
                                        target.drawBitmap(profileImage, menu.contentLeft, menu.imageTop, Paints.bitmapPaint());
                                        String caption = menu.profileLabel;
                                        int left = menu.contentLeft;
                                        int imageTop = menu.imageTop;
                                        DrawUtils.drawMultiline(caption, left, menu.profileImage.getHeight() + imageTop
                                                        + menu.gameView.getScreenPositions().spacingSmall,
                                                menu.contentWidth, 5000, menu.gameView.getScreenPositions().textSize, Color.WHITE,
                                                menu.gameView.getFontAssets().regular, target);
                                    }
                                    button = menu.rateButton;
                                    if (button != null) {
                                        button.draw(target);
                                    }
                                } else if (menu.promoVisible) {
                                    if (menu.promoImage != null) {
                                        Paint paint = menu.promoPaint;
                                        if (paint != null) {
                                            int promoAlpha = menu.promoAlpha;
                                            // The promo fades in by 10 per frame: 250 after 25
                                            // frames, then 260 is clamped to 255 on the 26th,
                                            // about 1.8 s at 70 ms per frame.
                                            if (promoAlpha < 255) {
                                                promoAlpha += 10;
                                                menu.promoAlpha = promoAlpha;
                                                if (promoAlpha > 255) {
                                                    menu.promoAlpha = 255;
                                                }
                                                paint.setAlpha(menu.promoAlpha);
                                            }
                                        }
                                        target.drawBitmap(menu.promoImage, 0.0F, 0.0F, menu.promoPaint);
                                    }
                                    MenuButton promoButton = menu.visitSicariosButton;
                                    if (promoButton != null) {
                                        promoButton.draw(target);
                                    }
                                    TextBox promoText = menu.promoText;
                                    if (promoText != null) {
                                        int promoAlpha = menu.promoAlpha;
                                        // The text box copies the image's alpha into its
                                        // background and its text paint, so all three fade
                                        // together.
                                        promoText.backgroundPaint.setAlpha(promoAlpha);
                                        promoText.textBlock.layout.getPaint().setAlpha(promoAlpha);
                                        menu.promoText.draw(target);
                                    }
                                    TextFrame promoTitle = menu.promoTitle;
                                    if (promoTitle != null) {
                                        // The title is a fixed string drawn inside the promoTitle
                                        // frame.
                                        DrawUtils.drawFramedText("Sicarios", promoTitle, target);
                                    }
                                } else if (menu.mainPageVisible) {
                                    menu.drawOverlay(target);
                                    menu.flagsButton.draw(target);
                                    menu.purchaseButton.draw(target);
                                    menu.infoButton.draw(target);
                                    button = menu.moreGameButton;
                                    button.draw(target);
                                }
                            }
                            // The close button and the fader are drawn last, so the fade covers
                            // every page.
                            inventory.closeButton.draw(target);
                            inventory.fader.draw(target);
                        } else {
                            IntroView introView = this.introView;
                            if (introView != null && introView.visible) {
                                canvas.translate(getScreenRatios().offsetX, getScreenRatios().offsetY);
                                IntroView intro = this.introView;
                                Canvas target = canvas;
                                if (intro.visible) {
                                    // The drum effect plays at most three times, each time
                                    // drumCountdown reaches zero, with 45 frames between plays
                                    // (about 3.15 s at 70 ms per frame).
                                    if (intro.drumCount < 3 && --intro.drumCountdown == 0) {
                                        intro.drumCountdown = 45;
                                        intro.gameView.playEffect(Effect.general_drums1);
                                        intro.drumCount++;
                                    }
                                    target.drawColor(Color.BLACK);
                                    int delay = intro.startDelay;
                                    // The text waits while startDelay counts up to 11 frames, then
                                    // fades in by 6 alpha per frame and stops at 250.
                                    if (delay > 10) {
                                        if (intro.textPaint.getAlpha() < 250) {
                                            TextPaint textPaint = intro.textPaint;
                                            textPaint.setAlpha(textPaint.getAlpha() + 6);
                                            if (intro.textPaint.getAlpha() > 250) {
                                                intro.textPaint.setAlpha(250);
                                            }
                                        }
                                        // The layout is rebuilt every frame from the text, its
                                        // paint and its area.
                                        DrawUtils.drawLayout(DrawUtils.createLayout(intro.text, intro.textPaint,
                                                intro.textArea), intro.textArea, target);
                                    } else {
                                        delay++;
                                        intro.startDelay = delay;
                                    }
                                    intro.continueButton.draw(target);
                                    intro.fader.draw(target);
                                }
                            } else {
                                HintsView hintsView = this.hintsView;
                                if (hintsView != null && hintsView.visible) {
                                    canvas.translate(getScreenRatios().offsetX, getScreenRatios().offsetY);
                                    HintsView hints = this.hintsView;
                                    Canvas target = canvas;
                                    if (hints.visible) {
                                        // The hints page draws the background, title and then just
                                        // one body: missions, tips, the open hint, the item list,
                                        // or the empty message, in that order of preference.
                                        target.drawColor(Colors.BACKGROUND);
                                        hints.gameView.getInventoryView().drawBackground(target);
                                        target.drawText(hints.title, hints.titleX, hints.titleY, hints.titlePaint);
                                        if (hints.missionsVisible) {
                                            int top = hints.contentTop + hints.gameView.getScreenPositions().spacingMedium;
                                            for (MissionHint missionHint : hints.missionHints) {
                                                // Each mission row gets a rounded box from 200
                                                // scaled pixels left of the content to its right
                                                // edge plus padding, 120 scaled pixels tall, with
                                                // the balloon icon to the left of the text.
                                                float boxLeft = (float) hints.contentLeft - hints.gameView.toScreenX(200);
                                                float rowTop = top;
                                                target.drawRoundRect(boxLeft,
                                                        rowTop - hints.gameView.getScreenPositions().boxPadding,
                                                        hints.contentLeft + hints.contentWidth
                                                                + hints.gameView.getScreenPositions().boxPadding,
                                                        hints.gameView.toScreenY(120) + top
                                                                + hints.gameView.getScreenPositions().boxPadding,
                                                        hints.cornerX, hints.cornerY, hints.boxPaint);
                                                DrawUtils.drawMultiline(missionHint.text,
                                                        hints.contentLeft - hints.gameView.getScreenPositions().spacingSmall,
                                                        hints.gameView.getScreenPositions().spacingSmall + top,
                                                        hints.contentWidth, 5000,
                                                        hints.gameView.getScreenPositions().textSize, Color.WHITE,
                                                        hints.gameView.getFontAssets().regular, target);
                                                target.drawBitmap(missionHint.bitmap,
                                                        hints.contentLeft - hints.gameView.getScreenPositions().iconSize
                                                                - hints.gameView.getScreenPositions().iconMargin,
                                                        rowTop, Paints.bitmapPaint());
                                                // Rows move down by the icon size plus large spacing
                                                // plus gap, so the row height does not depend on the
                                                // text length.
                                                top += hints.gameView.getScreenPositions().iconSize
                                                        + hints.gameView.getScreenPositions().spacingLarge
                                                        + hints.gameView.getScreenPositions().gap;
                                            }
                                        } else if (hints.tipVisible) {
                                            int top = hints.contentTop + hints.gameView.getScreenPositions().spacingMedium;
                                            // A single box 520 scaled pixels tall holds all four
                                            // tip paragraphs.
                                            target.drawRoundRect((float) hints.contentLeft - hints.gameView.toScreenX(200),
                                                    (float) top - hints.gameView.getScreenPositions().boxPadding,
                                                    hints.contentLeft + hints.contentWidth
                                                            + hints.gameView.getScreenPositions().boxPadding,
                                                    hints.gameView.toScreenY(520) + top
                                                            + hints.gameView.getScreenPositions().boxPadding,
                                                    hints.cornerX, hints.cornerY, hints.boxPaint);
                                            DrawUtils.drawMultiline(hints.tip.text,
                                                    hints.contentLeft - hints.gameView.getScreenPositions().iconSize
                                                            - hints.gameView.getScreenPositions().gap,
                                                    hints.gameView.getScreenPositions().gap + top,
                                                    hints.contentWidth + hints.gameView.getScreenPositions().iconMargin, 5000,
                                                    hints.gameView.getScreenPositions().textSize, Color.WHITE,
                                                    hints.gameView.getFontAssets().regular, target);
                                        } else {
                                            HintItem selected = hints.selectedHint;
                                            if (selected != null) {
                                                target.drawRoundRect(selected.frame, selected.cornerX, selected.cornerY,
                                                        selected.framePaint);
                                                // The question and answer blocks are built once per
                                                // hint, on the first frame it shows; both are sized
                                                // to the hint's textRect width.
                                                if (selected.answerBlock == null) {
                                                    GameView questionHost = selected.gameView;
                                                    // The question and answer paints are static and
                                                    // created once, on first use, from this view's font
                                                    // and sizes; later hints reuse them.
                                                    if (Paints.questionPaint == null) {
                                                        (Paints.questionPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.WHITE);
                                                        Paints.questionPaint.setTextSize(
                                                                questionHost.getScreenRatios().positions.hintTextSize);
                                                        Paints.questionPaint.setStyle(Paint.Style.FILL);
                                                        Paints.questionPaint.setTypeface(questionHost.getFontAssets().regular);
                                                    }
                                                    Paint questionPaint = Paints.questionPaint;
                                                    (selected.questionBlock = new TextBlock(questionPaint, selected.gameView))
                                                            .setText(selected.question);
                                                    selected.questionBlock.paint.setTextSize(
                                                            selected.gameView.getScreenPositions().hintSmallTextSize);
                                                    GameView answerHost = selected.gameView;
                                                    if (Paints.answerPaint == null) {
                                                        (Paints.answerPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.WHITE);
                                                        Paints.answerPaint.setTextSize(
                                                                answerHost.getScreenRatios().positions.hintSmallTextSize);
                                                        Paints.answerPaint.setStyle(Paint.Style.FILL);
                                                        Paints.answerPaint.setTypeface(answerHost.getFontAssets().regular);
                                                    }
                                                    Paint answerPaint = Paints.answerPaint;
                                                    (selected.answerBlock = new TextBlock(answerPaint, selected.gameView))
                                                            .setText(selected.answer);
                                                    selected.answerBlock.paint.setTextSize(
                                                            selected.gameView.getScreenPositions().hintSmallTextSize);
                                                    selected.questionBlock.setWidth(selected.textRect.width());
                                                    selected.answerBlock.setWidth(selected.textRect.width());
                                                }
                                                Rect questionRect = selected.textRect;
                                                StaticLayout questionLayout = selected.questionBlock.layout;
                                                // Each block is drawn with save, translate and
                                                // restore, so the translation never reaches what is
                                                // drawn later; the answer sits answerOffset below
                                                // the question.
                                                target.save();
                                                target.translate(questionRect.left, questionRect.top);
                                                questionLayout.draw(target);
                                                target.restore();
                                                Rect answerRect = selected.textRect;
                                                int answerTop = answerRect.top + selected.answerOffset;
                                                StaticLayout answerLayout = selected.answerBlock.layout;
                                                target.save();
                                                target.translate(answerRect.left, answerTop);
                                                answerLayout.draw(target);
                                                target.restore();
                                            } else if (hints.items.size() > 0) {
                                                for (HintItem item : hints.items) {
                                                    item.draw(target);
                                                }
                                            } else {
                                                // With no items to show, the empty message is drawn
                                                // just under the title.
                                                DrawUtils.drawMultiline(hints.emptyText, hints.titleX,
                                                        hints.titleY + hints.gameView.getScreenPositions().spacingMedium,
                                                        hints.gameView.toScreenX(500), 5000,
                                                        hints.gameView.getScreenPositions().gap, Color.WHITE,
                                                        hints.gameView.getFontAssets().regular, target);
                                            }
                                        }
                                        // The close and back buttons are drawn after the body in
                                        // every hints state.
                                        hints.closeButton.draw(target);
                                        hints.backButton.draw(target);
                                    }
                                } else {
                                    SplashView splashView = this.splashView;
                                    if (splashView != null && splashView.visible) {
                                        canvas.translate(getScreenRatios().offsetX, getScreenRatios().offsetY);
                                        SplashView splash = this.splashView;
                                        Canvas target = canvas;
                                        if (splash.visible) {
                                            // The splash is drawn back to front: background,
                                            // title, subtitle, divider line, footer, continue
                                            // button, then the fader on top.
                                            target.drawBitmap(splash.background, 0.0F, 0.0F, Paints.bitmapPaint());
                                            DrawUtils.drawBlock(splash.title, splash.titleFrame, target);
                                            DrawUtils.drawBlock(splash.subtitle, splash.subtitleFrame, target);
                                            Rect line = splash.dividerLine;
                                            target.drawLine(line.left, line.top, line.right, line.bottom, splash.dividerPaint);
                                            DrawUtils.drawBlock(splash.footer, splash.footerFrame, target);
                                            splash.continueButton.draw(target);
                                            splash.fader.draw(target);
                                        }
                                    } else if (isBattlefieldActive()) {
                                        float dx;
                                        float dy;
                                        // Example: a shake value of 5 moves the canvas by an
                                        // offset from Randoms.between(-5, 5) on each axis, added
                                        // to the letterbox offsets, and a new offset is picked
                                        // each frame.
                                        if (shakeCamValue > 0) {
                                            int offsetX = getScreenRatios().offsetX;
                                            int shakeX = shakeCamValue;
                                            dx = Randoms.between(-shakeX, shakeX) + offsetX;
                                            int offsetY = getScreenRatios().offsetY;
                                            int shakeY = shakeCamValue;
                                            dy = Randoms.between(-shakeY, shakeY) + offsetY;
                                        } else {
                                            dx = getScreenRatios().offsetX;
                                            dy = getScreenRatios().offsetY;
                                        }
                                        canvas.translate(dx, dy);
                                        Canvas target = canvas;
                                        BattlefieldController battlefield = battlefieldView;
                                        try {
                                            // Each frame updates the active foes, then the hero,
                                            // then re-sorts the draw list. An exception skips the
                                            // rest of this update but drawing still follows.
                                            if (battlefield.active) {
                                                for (Creature actor : battlefield.actors.foes) {
                                                    if (actor.active) {
                                                        actor.update();
                                                    }
                                                }
                                                battlefield.player.update();
                                                DrawOrder drawOrder = battlefield.drawOrder;
                                                Collections.sort(drawOrder.drawables, drawOrder.comparator);
                                            }
                                        } catch (Exception e) {
                                            // a failed update is skipped for this frame
                                        }
                                        BattlefieldController current = battlefieldView;
                                        // Drawing goes back to front: background, overlay back
                                        // pass, each drawable between its before and after
                                        // effects, the foreground sprite, overlay front pass, HUD,
                                        // balloon, effects, ad countdown, then the end-state
                                        // titles or a fade.
                                        if (current.active) {
                                            try {
                                                Background background = current.background;
                                                // The background is drawn at the battlefield view's
                                                // stored left and top offsets.
                                                target.drawBitmap(background.bitmap,
                                                        background.gameView.getBattlefieldView().battlefieldView.backgroundLeft,
                                                        background.gameView.getBattlefieldView().battlefieldView.backgroundTop,
                                                        background.paint);
                                                Overlay overlay = current.overlay;
                                                if (overlay != null) {
                                                    overlay.draw(target, true);
                                                }
                                                for (Renderable drawable : current.drawOrder.drawables) {
                                                    current.drawEffects(target, drawable, true);
                                                    drawable.draw(target);
                                                    current.drawEffects(target, drawable, false);
                                                }
                                                ScaledSprite foreground = current.overlaySprite;
                                                if (foreground != null) {
                                                    target.drawBitmap(foreground.bitmap, foreground.x, foreground.y,
                                                            foreground.paint);
                                                }
                                                Overlay topOverlay = current.overlay;
                                                if (topOverlay != null) {
                                                    topOverlay.draw(target, false);
                                                }
                                                current.hud.draw(target);
                                                Balloon conversation = current.balloon;
                                                if (conversation != null) {
                                                    conversation.draw(target);
                                                }
                                                EffectManager effects = current.effects;
                                                if (effects != null) {
                                                    effects.draw(target);
                                                }
                                                // the ad cycle counts battlefield frames, never once purchased
                                                AdManager adManager = current.screen.getGameActivity().adManager;
                                                if (adManager != null && !current.screen.getInventoryView().inventoryMenu.purchased) {
                                                    adManager.onTick();
                                                }
                                                // The countdown overlay is created on the first
                                                // frame its timer is scheduled, and is drawn over
                                                // the battlefield from then on.
                                                if (adManager.timerScheduled) {
                                                    if (adManager.countdown == null) {
                                                        adManager.countdown = new CountdownOverlay(adManager.game);
                                                    }
                                                    adManager.countdown.draw(target);
                                                }
                                                FadeOverlay fader;
                                                // A finishing battlefield, or one marked for
                                                // teardown, draws the length-70 exit fade that run()
                                                // waits for; a resuming one draws a length-20 fade;
                                                // otherwise any end state shows its main text and
                                                // optional subtext.
                                                if (!current.finishing && !current.screen.shouldDestroyBattlefieldView) {
                                                    if (!current.resuming) {
                                                        if (current.hasEndState()) {
                                                            DrawUtils.drawTitle(current.mainText,
                                                                    current.screen.getScreenPositions().titleY, Color.WHITE,
                                                                    current.screen.getScreenRatios(),
                                                                    current.screen.getFontAssets().bold, target);
                                                            String subtitle = current.subText;
                                                            if (subtitle != null) {
                                                                DrawUtils.drawTitle(subtitle,
                                                                        current.screen.getScreenPositions().subtitleY, Color.WHITE,
                                                                        current.screen.getScreenRatios(),
                                                                        current.screen.getFontAssets().bold, target);
                                                            }
                                                        }
                                                    } else {
                                                        fader = current.openDialogAt(20);
                                                        fader.draw(target);
                                                    }
                                                } else {
                                                    fader = current.openDialog(70);
                                                    fader.draw(target);
                                                }
                                            } catch (Exception e) {
                                                // a failed draw is skipped for this frame
                                            }
                                        }
                                        // The retry button, once shown, replaces the inventory
                                        // open button on battlefield frames.
                                        RetryButton retryView = this.retryView;
                                        if (retryView != null) {
                                            retryView.draw(target);
                                        } else {
                                            this.inventoryOpenButton.draw(target);
                                        }
                                    } else {
                                        canvas.translate(getScreenRatios().offsetX, getScreenRatios().offsetY);
                                        Canvas target = canvas;
                                        HudLayer scene = sceneView;
                                        // A hidden scene draws nothing of its own; the inventory
                                        // button and loading text are still drawn on top.
                                        if (!scene.hidden) {
                                            target.drawColor(Color.BLACK);
                                            List<SceneObject> objects = scene.spriteBuilder.sprites;
                                            if (objects != null) {
                                                for (SceneObject object : objects) {
                                                    object.draw(target);
                                                }
                                            }
                                            FadeOverlay fader = scene.fade;
                                            if (fader != null) {
                                                fader.draw(target);
                                            }
                                        }
                                        this.inventoryOpenButton.draw(target);
                                        // The battlefield loading text takes precedence over the
                                        // not-ready text, so only one is drawn per frame.
                                        if (loadingBattlefield) {
                                            DrawUtils.drawCenteredText(loadingText, getScreenPositions().textSize,
                                                    Colors.TEXT, getScreenRatios(), getFontAssets().regular, canvas);
                                        } else if (!this.gameViewReady) {
                                            DrawUtils.drawCenteredText(loadingTextAlt, getScreenPositions().textSize,
                                                    Colors.TEXT, getScreenRatios(), getFontAssets().regular, canvas);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Announcement announcement = this.announcement;
                    // Announcements draw over every layer except the inventory menu, and while the
                    // black screen is on as well.
                    if (announcement != null && announcement.current != null && !this.inventoryView.visible) {
                        Canvas target = canvas;
                        // phases: 0 wait, 1 fade in, 2 hold, 3 fade out, 4 done
                        if (announcement.phase == 0) {
                            // Example: delay 3 gives three waiting frames; on the fourth the phase
                            // becomes 1, and because the phase checks run one after another,
                            // fade-in begins in that same frame.
                            int delay = announcement.delay;
                            if (delay > 0) {
                                delay--;
                                announcement.delay = delay;
                            } else {
                                announcement.phase = 1;
                            }
                        }
                        if (announcement.phase == 1) {
                            int alpha = announcement.alpha;
                            // Example: with fadeInStep 50, alpha goes 50, 100 … 250, then 300 is
                            // clamped to 255 and the hold begins, six frames in all.
                            if (alpha <= 255) {
                                if ((announcement.alpha = alpha + announcement.fadeInStep) > 255) {
                                    announcement.alpha = 255;
                                    announcement.phase = 2;
                                }
                                announcement.paint.setAlpha(announcement.alpha);
                            }
                        }
                        if (announcement.phase == 2) {
                            // The hold lasts hold frames at full alpha before the fade-out starts.
                            int hold = announcement.hold;
                            if (hold > 0) {
                                hold--;
                                announcement.hold = hold;
                            } else {
                                announcement.phase = 3;
                            }
                        }
                        if (announcement.phase == 3) {
                            int alpha = announcement.alpha;
                            if (alpha > 0) {
                                // Reaching or going below zero clamps alpha to 0, ends the announcement and
                                // clears current. For example, alpha 255 with fadeOutStep 30
                                // reaches 15 after 8 frames and ends on the 9th.
                                if ((announcement.alpha = alpha - announcement.fadeOutStep) <= 0) {
                                    announcement.alpha = 0;
                                    announcement.phase = 4;
                                    announcement.current = null;
                                }
                                announcement.paint.setAlpha(announcement.alpha);
                            }
                        }
                        // The layout is drawn in every phase until current is cleared, which ends
                        // the whole announcement block.
                        StaticLayout layout = announcement.layout;
                        if (layout != null) {
                            DrawUtils.drawLayout(layout, announcement.params, target);
                        }
                    }
                    // The letterbox is drawn last, so it covers whatever an earlier layer drew.
                    DrawUtils.drawLetterbox(getScreenRatios(), canvas);
                    getHolder().unlockCanvasAndPost(canvas);
                    Announcement posted = this.announcement;
                    // For types that disable events, the loop waits the configured number of
                    // milliseconds right after posting, so no further frames are drawn in that
                    // time. Clearing current then ends the announcement, whatever phase it is in.
                    if (posted != null && posted.current != null && posted.type.shouldDisableEvents()) {
                        CommonUtils.sleep(posted.type.getDisableEventsInMillisecs());
                        posted.current = null;
                    }
                }
            }
            // Frame pacing: with a pause of 70, a frame that took 25 ms sleeps 45 ms, and one that
            // took 90 ms does not sleep at all.
            CommonUtils.sleep(Math.max(0, getGameFlowPause() - (int) (SystemClock.elapsedRealtime() - frameStart)));
        }
    }

    public GameActivity getActivity() {
        return getGameActivity();
    }

    public GameActivity getGameActivity() {
        return activity;
    }

    public AnimatedImageMap getAnimatedImageMap() {
        return animatedImageMap;
    }

    /**
     * Creates the announcement on first request, so callers never get null.
     */
    public Announcement getAnnouncement() {
        if (announcement == null) {
            announcement = new Announcement(this);
        }
        return announcement;
    }

    public BattlefieldController getBattlefieldView() {
        return battlefieldView;
    }

    public BitmapGoodies getBitmapGoodies() {
        return bitmapGoodies;
    }

    public DeveloperView getDeveloperView() {
        return null;
    }

    @Override
    public FontAssets getFontAssets() {
        return fontAssets;
    }

    public int getGameFlowPause() {
        return gameFlowPause;
    }

    public GameProgress getGameProgress() {
        return gameProgress;
    }

    public Acting getHeroActing() {
        return heroActing;
    }

    public HintsView getHintsView() {
        return hintsView;
    }

    public InventoryOpenButton getInventoryOpenButton() {
        return inventoryOpenButton;
    }

    public InventoryMenuController getInventoryView() {
        return inventoryView;
    }

    public Resumehero_after_ausweis_exit getResumeHeroAfterAusweisExit() {
        return resumeHeroAfterAusweisExit;
    }

    public HudLayer getSceneView() {
        return sceneView;
    }

    @Override
    public ScreenRatios getScreenRatios() {
        return screenRatios;
    }

    /**
     * Takes effect from the next frame's sleep.
     */
    public void setGameFlowPause(int _gameFlowPause) {
        this.gameFlowPause = _gameFlowPause;
    }

    public void setGameProgress(GameProgress _gameProgress) {
        this.gameProgress = _gameProgress;
    }

    /**
     * Setting it to true lets handleTouch accept touches and removes the not-ready loading text.
     */
    public void setGameViewReady(boolean b) {
        this.gameViewReady = b;
    }

    public void setHeroActing(Acting _heroActing) {
        this.heroActing = _heroActing;
    }

    public void setIntroView(IntroView _introView) {
        this.introView = _introView;
    }

    public void setResumeHeroAfterAusweisExit(Resumehero_after_ausweis_exit _resume) {
        this.resumeHeroAfterAusweisExit = _resume;
    }

    /**
     * Passing true always replaces any existing retry button with a new one; passing false removes
     * it.
     */
    public void setRetryAfterYoureDeadVisible(boolean visible) {
        retryView = visible ? new RetryButton(this) : null;
    }

    public void setShakeCamValue(int _shakeCamValue) {
        this.shakeCamValue = _shakeCamValue;
    }

    /**
     * run() tears the battlefield down once this is true and its dialog has stopped fading out.
     */
    public void setShouldDestroyBattlefieldView(boolean b) {
        this.shouldDestroyBattlefieldView = b;
    }

    /**
     * While true, frames are cleared to black and touches are ignored.
     */
    public void setShouldPaintBlackScreen(boolean b) {
        this.paintBlackScreen = b;
    }
}
