/*
 * Activity hosting the GameView. onCreate builds the view, world and renderer, logs an
 * install-source analytics event, restores saved progress, then sets up ads and a screen on/off
 * receiver. onPause saves, stops and joins the game thread, and pauses every ambiance player;
 * onResume starts a new thread and resumes those players. onDestroy releases text painters, sounds
 * and players and saves once more. Per-actor ambiance players live in a lazily created map, and
 * the battle player is created on first request.
 */
package velvora.studios.occupation;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import app.game.core.BillingResultCallback;
import app.view.GameStateListener;
import app.view.GameView;
import app.view.ToastRunnable;
import app.view.actor.Actor;
import h.a.a.ads.AdManager;
import h.a.a.ads.Analytics;
import game.audio.AudioKind;
import game.audio.AmbiancePlayer;
import app.game.core.media.SceneManager;
import app.game.core.model.SaveState;
import game.save.SaveManager;
import app.game.core.system.ResourceStore;
import app.game.core.system.ScreenReceiver;
import app.game.core.system.ViewHelper;
import app.game.core.ui.UiController;
import app.game.core.util.ScreenUtils;
import app.game.core.world.World;
import app.game.core.world.render.WorldRenderer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import velvora.studios.occupation.billing.BillingActivity;

public class GameActivity extends ComponentActivity implements GameStateListener {
    /**
     * dataPrefs holds the saved game as JSON under the key "json"; settings is read in onCreate to
     * set the inventory menu's purchased flag.
     */
    public SharedPreferences dataPrefs, settings;
    public GameView gameView;
    public SceneManager sceneController;
    public AmbiancePlayer mAmbiance;
    public AmbiancePlayer battleAmbianceMediaPlayer;
    /**
     * Null until getAmbiancePlayers creates it and null again after releaseAmbiances, so every
     * loop over it checks for null first.
     */
    public Map<Actor, AmbiancePlayer> ambiancePlayers;
    public AdManager adManager;
    public BroadcastReceiver mReceiver;
    public Analytics analyticsHelper;
    public final ActivityResultLauncher<Intent> billingLauncher;
    /** The popup on show, if any. */
    public Dialog popup;

    public GameActivity() {
        // Registering here, while the activity is constructed, meets the AndroidX rule that
        // launchers be registered before the activity is started; billing results go to
        // BillingResultCallback.
        billingLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new BillingResultCallback(this)
        );

    }

    /**
     * Stops and releases each non-null player, then drops the map, so the next getAmbiancePlayers
     * call builds an empty one.
     */
    public void releaseAmbiances() {
        if (ambiancePlayers != null){
            for (Actor creature : ambiancePlayers.keySet()){
                AmbiancePlayer mp = ambiancePlayers.get(creature);
                if (mp != null) {
                    mp.stop();
                    mp.release();
                }
            }
            ambiancePlayers.clear();
            ambiancePlayers = null;
        }
    }

    public void openBilling(){
        Intent secondActivityIntent =
                new Intent(gameView.getActivity(), BillingActivity.class);
        // The extra carries the current locale's language code, for example "en" for an English
        // locale.
        secondActivityIntent.putExtra("LANGUAGE",
                getResources().getConfiguration().locale.getLanguage());
        billingLauncher.launch(secondActivityIntent);
    }

    @Override
    public void onBackPressed() {
        // An open inventory takes precedence: only when no inventory is visible does a visible
        // hints view get the back press. super is never called, so back never finishes the
        // activity from here.
        if (gameView != null && gameView.getInventoryView() != null && gameView.getInventoryView().visible){
            gameView.getInventoryView().close();
        }
        else
        {
            if (gameView != null && gameView.getHintsView() != null && gameView.getHintsView().visible){
                gameView.getHintsView().handleButtons(-1, -1, true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hardware volume keys then control the music stream while this activity is in front.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        d.b.b.c.a.setFullScreen(getWindow());

        Point screenPixels = new Point();
        // getRealSize gives the full display size, including areas used by system bars, and the
        // GameView is sized from it.
        getWindowManager().getDefaultDisplay().getRealSize(screenPixels);
        gameView = new GameView(this, screenPixels);

        sceneController = new SceneManager(gameView);
        mAmbiance = null;
        battleAmbianceMediaPlayer = null;
        ambiancePlayers = null;

        analyticsHelper = new Analytics();
        analyticsHelper.firebaseAnalytics = FirebaseAnalytics.getInstance(getBaseContext());

        setContentView(gameView);

        dataPrefs = d.b.b.c.a.getPreferences("bonumangameoccupationdata", gameView.getContext());
        settings = d.b.b.c.a.getPreferences("bonumangameoccupationprefs", gameView.getContext());

        Log.i("mmb", "LOADING ESS....");
        // Kept false while the resource store, helpers, world and renderer are built, and set true
        // once the analytics event has been logged.
        gameView.gameViewReady = false;
        Resources resources = gameView.getResources();
        gameView.resourceStore = new ResourceStore(resources);
        gameView.viewHelper = new ViewHelper(gameView);
        gameView.world = new World(gameView);
        gameView.currentScreen = null;
        gameView.nextScreen = null;
        gameView.uiController = null;
        gameView.worldRenderer = new WorldRenderer(gameView);
        gameView.world.grid.reset();

        // This reads the analyticsHelper set just above, through the view's activity, so these
        // steps must follow its creation.
        Analytics analytics = gameView.getActivity().analyticsHelper;
        String installer = null;
        try {
            installer = getPackageManager().getInstallerPackageName("bonuman.game.studio.brave.people");
        } catch (IllegalArgumentException e) {
            // the package is not installed
        }
        // A null or blank installer becomes "package_name_not_set"; with no installer and an en_US
        // locale the value is "package_name_not_set, US, en".
        String installerName = installer == null || installer.trim().equals("") ? "package_name_not_set" : installer;
        Bundle packageBundle = analytics.buildParams(gameView);
        packageBundle.putString("package_info",
                installerName + ", " + Locale.getDefault().getCountry() + ", " + Locale.getDefault().getLanguage());
        analytics.firebaseAnalytics.logEvent("package_info", packageBundle);
        gameView.gameViewReady = true;

        String saveData;
        try {
            String json = gameView.getActivity().dataPrefs.getString("json", "");
            // When the stored JSON is empty by isEmpty, restore(null, gameView) supplies the data;
            // otherwise the data field of the parsed SaveState is used.
            saveData = d.b.b.c.a.isEmpty(json) ? SaveManager.restore(null, gameView) : new Gson().fromJson(json, SaveState.class).data;
        } catch (Exception e) {
            // Any failure, such as malformed JSON, falls back to the same restore(null, gameView)
            // source.
            saveData = SaveManager.restore(null, gameView);
        }
        // The chosen data is restored in every case, so on the empty or failing path restore runs
        // twice.
        SaveManager.restore(saveData, gameView);
        // The purchased flag must be set before the ad check below, which skips MobileAds
        // initialization for purchasers.
        gameView.getInventoryView().inventoryMenu.purchased = d.b.b.c.a.I1(gameView.activity.settings);
        gameView.uiController = new UiController(gameView);

        adManager = new AdManager(gameView);
        if (!gameView.getInventoryView().inventoryMenu.purchased) {
            MobileAds.initialize(gameView.getActivity(), initializationStatus -> { });
        }

        // Screen on and off broadcasts go to a ScreenReceiver; onPause reads
        // ScreenReceiver.screenOn, and onDestroy unregisters the receiver.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        mReceiver = new ScreenReceiver();
        registerReceiver(mReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        // The scene view's painter is released whenever that view exists, while the battlefield's
        // painter is also checked for null.
        if (gameView.getSceneView() != null){
            gameView.getSceneView().textPainter.release();
        }
        if (gameView.getBattlefieldView() != null && gameView.getBattlefieldView().textPainter != null) {
            gameView.getBattlefieldView().textPainter.release();
        }

        sceneController.sounds.release();
        // The sounds must be released before the controller reference is dropped.
        sceneController=null;

        if (mAmbiance != null) {
            mAmbiance.release();
            mAmbiance = null;
        }
        if (battleAmbianceMediaPlayer != null){
            battleAmbianceMediaPlayer.release();
            battleAmbianceMediaPlayer = null;
        }
        releaseAmbiances();
        // Progress is saved only when there is progress to save.
        if (gameView.getGameProgress() != null) {
            SaveManager.saveGame(gameView);
        }
        ScreenUtils.sleep(1000);
    }

    @Override
    public void onPause() {
        // The save is skipped when ScreenReceiver.screenOn is false, and also when there is no
        // game progress.
        if (ScreenReceiver.screenOn) {
            if (gameView.getGameProgress() != null) {
                SaveManager.saveGame(gameView);
            }
        }
        super.onPause();
        try {
            // Clearing running and joining makes this call wait until the game thread has finished
            // before audio is paused; an interrupt is logged and the pause carries on.
            gameView.running = false;
            gameView.thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (mAmbiance != null) {
            mAmbiance.pause();
        }
        if (battleAmbianceMediaPlayer != null){
            battleAmbianceMediaPlayer.pause();
        }
        if (ambiancePlayers != null){
            for (Actor creature : ambiancePlayers.keySet()){
                AmbiancePlayer mp = ambiancePlayers.get(creature);
                if (mp != null){
                    mp.pause();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        gameView.running = true;
        // A finished Java Thread cannot be restarted, so each resume starts a new thread on the
        // same GameView.
        gameView.thread = new Thread(gameView);
        gameView.thread.start();
        if (mAmbiance != null) {
            mAmbiance.resume();
        }
        if (battleAmbianceMediaPlayer != null){
            battleAmbianceMediaPlayer.resume();
        }
        if (ambiancePlayers != null){
            for (Actor creature : ambiancePlayers.keySet()){
                AmbiancePlayer mp = ambiancePlayers.get(creature);
                if (mp != null){
                    mp.resume();
                }
            }
        }
    }

    public void stopAmbiance(Actor ambianceProducer, boolean hardRemove){
        // getAmbiancePlayers creates the map when it is null, so this lookup never hits a null
        // map. An entry whose value is null is neither stopped nor removed.
        if (gameView.getActivity().getAmbiancePlayers().containsKey(ambianceProducer)) {
            AmbiancePlayer ambiance = gameView.getActivity().getAmbiancePlayers().get(ambianceProducer);
            if (ambiance != null){
                ambiance.stop();
                // Without hardRemove the stopped player stays in the map, so the pause and resume
                // loops and releaseAmbiances still reach it.
                if (hardRemove){
                    gameView.getActivity().getAmbiancePlayers().remove(ambianceProducer);
                }
            }
        } else {
            // An actor with no entry is only logged as a warning, with a null tag.
            Log.w(null, "Kan geen ambiance in de ExtraAmbianceMediaPlayerManage vinden voor creature " + ambianceProducer);
        }
    }

    public AmbiancePlayer getBattleAmbiance() {
        // Created with AudioKind.battle on first request; onDestroy releases it and sets it to
        // null, so a later call builds a new one.
        if (battleAmbianceMediaPlayer == null){
            battleAmbianceMediaPlayer = new AmbiancePlayer(AudioKind.battle, this);
        }
        return battleAmbianceMediaPlayer;
    }

    public Map<Actor, AmbiancePlayer> getAmbiancePlayers() {
        if (ambiancePlayers == null){
            ambiancePlayers = new HashMap<>();
        }
        return ambiancePlayers;
    }

    /**
     * The battlefield is gone and every sound stopped: the scene map's ambiance plays again.
     */
    public void onBattlefieldClosed() {
        // Only an existing scene ambiance is restarted; when mAmbiance is null the call does
        // nothing.
        if (mAmbiance != null) {
            mAmbiance.start();
        }
    }

    public Dialog getPopup() {
        return popup;
    }

    /** duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    public void showToast(String text, int duration) {
        // Posting to the UI thread lets this be called from the game thread.
        runOnUiThread(new ToastRunnable(this, text, duration));
    }

    @Override
    public boolean isGameReady() {
        // Readiness is reported as whether the battlefield is active, not as gameViewReady.
        return gameView.isBattlefieldActive();
    }
}
