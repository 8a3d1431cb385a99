/*
 * Moves game progress between the GameView and its JSON save form, and rebuilds the screen for
 * whatever progress is installed. restore parses saved JSON with Gson into a GameProgress;
 * loadProgress, which every start method calls and restore calls for readable data, installs it,
 * builds the starting scene map, refills the inventory and opens a FlagsView. saveGame copies the
 * flag and the inventory's item types back into the progress, then writeSaveJson serializes it,
 * wraps the text in a SaveState and passes the result to putString under the key "json". The flag
 * travels through inventoryMenu.saveText: loadProgress sets it and saveGame reads it back.
 */
package game.save;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.stream.JsonWriter;

import app.game.core.model.SaveState;
import app.view.GameView;
import game.audio.AmbiancePlayer;
import game.audio.AudioKind;
import app.view.hints.IntroView;
import app.view.progress.GameProgress;
import app.view.story.StoryFlag;
import game.scene.SceneLoader;
import game.scene.SceneMap;
import game.scene.ScenePoint;
import game.hud.HudLayer;
import game.inventory.InventoryItem;
import game.inventory.InventoryPanel;
import h.a.a.sprite.ItemType;
import game.ui.chapter.Chapter;
import game.ui.menu.FlagsView;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import velvora.studios.occupation.GameActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaveManager {

    public static void loadProgress(GameView gameView, GameProgress progress) {
        // saveText is kept for two later steps: it is stored on the inventory menu for the next
        // save and handed to the FlagsView at the end.
        String saveText = resolveSaveFlag(progress.flag, gameView);

        gameView.setGameProgress(progress);

        HudLayer sceneView = gameView.getSceneView();
        // Only starting scene ids 1 and 2 have a layout below; any other id throws
        // IllegalStateException, but only when no scene load is already running.
        int startingSceneId = Chapter.getChapterType(gameView).getStartingSceneId();
        // the starting scene is only built when no scene load is already running
        if (!sceneView.loadingScene) {
            sceneView.loadingScene = true;
            SceneLoader loader = sceneView.loader;
            String sceneJson;
            if (startingSceneId == 1) {
                // Scene 1 layout: eleven points, ids 101 to 111, with battle acts 1 to 11 in id
                // order.
                sceneJson = "{  sceneId: 1, scenePoints : [  {id: 101, x: 465, y: 264, battleAct: 1 , free: true}, {id: 102, x: 900, y: 1  , battleAct: 2 , free: true}, {id: 103, x: 811, y: 352, battleAct: 3 , free: true}, {id: 104, x: 811, y: 30 , battleAct: 4 , free: true}, {id: 105, x: 465, y: 30 , battleAct: 5 , free: true}, {id: 106, x: 96 , y: 233, battleAct: 6 , free: true}, {id: 107, x: 700, y: 1  , battleAct: 7 , free: true}, {id: 108, x: 96 , y: 30 , battleAct: 8 , free: true}, {id: 109, x: 400, y: 1  , battleAct: 9 , free: true}, {id: 110, x: 10 , y: 1  , battleAct: 10, free: true}, {id: 111, x: 200, y: 1  , battleAct: 11, free: true}   ]  }";
            } else {
                if (startingSceneId != 2) {
                    throw new IllegalStateException("Scene unknown: " + startingSceneId);
                }
                // Scene 2 layout: eleven points, ids 100 to 110, with battle acts 20 to 30 in an
                // order that differs from the ids.
                sceneJson = "{  sceneId: 2, scenePoints : [   {id: 100, x: 465, y: 30 , battleAct: 21, free: true} , {id: 101, x: 700, y: 1  , battleAct: 20, free: true} , {id: 102, x: 200, y: 1  , battleAct: 22, free: true} , {id: 103, x: 10 , y: 1  , battleAct: 23, free: true} , {id: 104, x: 811, y: 30 , battleAct: 24, free: true} , {id: 105, x: 811, y: 395, battleAct: 29, free: true} , {id: 106, x: 106, y: 30 , battleAct: 26, free: true} , {id: 107, x: 106, y: 480, battleAct: 27, free: true} , {id: 108, x: 465, y: 440, battleAct: 28, free: true} , {id: 109, x: 400, y: 1  , battleAct: 25, free: true} , {id: 110, x: 900, y: 1  , battleAct: 30, free: true}   ]  }";
            }
            SceneMap sceneMap = new SceneMap(loader.gameView);
            try {
                // org.json accepts the unquoted keys used in these strings, so they parse as
                // written.
                JSONObject sceneObject = new JSONObject(sceneJson);
                sceneObject.getInt("sceneId");
                JSONArray pointArray = sceneObject.getJSONArray("scenePoints");
                ArrayList<ScenePoint> points = new ArrayList<>();
                for (int index = 0; index < pointArray.length(); index++) {
                    JSONObject pointObject = pointArray.getJSONObject(index);
                    int id = pointObject.getInt("id");
                    int x = pointObject.getInt("x");
                    int y = pointObject.getInt("y");
                    // optInt yields 0 for a point without battleAct. The coordinate cast below
                    // truncates: x 465 with scaleX 1.5 gives 697.5, stored as 697.
                    int battleAct = pointObject.optInt("battleAct");
                    // point coordinates are scaled to the current screen
                    ScenePoint point = new ScenePoint(id, (int) (x * loader.gameView.getScreenRatios().scaleX),
                            (int) (y * loader.gameView.getScreenRatios().scaleY), battleAct);
                    pointObject.optBoolean("free");
                    points.add(point);
                }
                for (ScenePoint point : points) {
                    // Each point goes into entriesById under its column value, and buildSprites
                    // runs only after every point has been added.
                    sceneMap.entriesById.put(point.column, point);
                }
                sceneMap.buildSprites();
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse failure leaves the scene view with a null spriteBuilder rather than a
                // partly filled map.
                sceneMap = null;
            }
            sceneView.spriteBuilder = sceneMap;
            sceneView.animator.reset();
            GameActivity activity = sceneView.game.getActivity();
            // The ambiance player is created on first use and started; the activity is then looked
            // up again and the player's pendingSound is cleared.
            if (activity.mAmbiance == null) {
                activity.mAmbiance = new AmbiancePlayer(AudioKind.scene, activity);
            }
            activity.mAmbiance.start();
            GameActivity currentActivity = sceneView.game.getActivity();
            if (currentActivity.mAmbiance == null) {
                currentActivity.mAmbiance = new AmbiancePlayer(AudioKind.scene, currentActivity);
            }
            currentActivity.mAmbiance.pendingSound = null;
            if (sceneView.animator.isRunning()) {
                sceneView.animator.finish();
            }
            // Cleared only after the animator has been finished, so another load can start from
            // here on.
            sceneView.loadingScene = false;
        }

        // Empties the installed progress's inventory entries and the panel, then adds one panel
        // item per entry of progress.items().
        gameView.getGameProgress().inventory.entries.clear();

        InventoryPanel inventory = gameView.getInventoryView().panel;

        inventory.items.clear();
        inventory.refresh();

        for (ItemType itemType : progress.items()) {
            inventory.addItem(itemType);
        }

        // Stored where saveGame reads it back into progress.flag.
        gameView.getInventoryView().inventoryMenu.saveText = saveText;

        gameView.setRetryAfterYoureDeadVisible(false);
        // Any battlefield is torn down and its view dropped, so none from before the load stays
        // attached.
        if (gameView.isBattlefieldActive()) {
            gameView.onBattlefieldDestroyed();
            gameView.battlefieldView = null;
            gameView.shouldDestroyBattlefieldView = false;
        }

        new FlagsView(gameView)
                .select( saveText, false);
    }

    /**
     * Installs the progress saved as data and returns data. Data that is null or reads as no
     * progress starts a new game, unless one is already installed (GameActivity asks twice).
     */
    public static String restore(String data, GameView gameView) {
        GameProgress progress = null;
        try {
            // Any exception from Gson, such as malformed JSON, is caught, so bad data falls
            // through to the new-game check instead of propagating.
            progress = new Gson().fromJson(data, GameProgress.class);
        } catch (Exception ex) {
            Log.w(null, "Save unreadable, starting a new game", ex);
        }
        if (progress != null) {
            loadProgress(gameView, progress);
        } else if (gameView.getGameProgress() == null) {
            startNewGame(gameView);
        }
        // The input is returned unchanged, whichever branch ran.
        return data;
    }

    /**
     * Switches the installed progress to the given chapter id, derives its chapterType from that
     * id, then reloads the same progress object; a progress must already be installed or this
     * throws NullPointerException.
     */
    public static void startChapter(int currentChapter, GameView gameView){
        GameProgress gameProgress = gameView.getGameProgress();
        gameProgress.chapterId = currentChapter;
        gameProgress.chapterType = Chapter.getChapterType(gameProgress.chapterId);

        loadProgress(gameView, gameView.getGameProgress());

    }


    /**
     * A null flag becomes flag_ plus the locale's language, for example flag_de for German; a
     * non-null flag is passed to setLanguage with its first flag_ removed and is returned
     * unchanged.
     */
    public static String resolveSaveFlag(String saveFlag, GameView gameView) {
        if (saveFlag == null) {
            Locale locale = gameView.getResources().getConfiguration().locale;
            saveFlag = "flag_" + locale.getLanguage();
        }   else {
            d.b.b.c.a.setLanguage(saveFlag.replaceFirst("flag_", ""), gameView.getResources());
        }

        return saveFlag;
    }

    /**
     * Resets the installed progress, resets the current chapter's flags, marks that chapter's
     * initial story flags done, reloads, then puts an empty string under "json" and shows the
     * intro. An exception at any step shows a toast with its message and skips the rest.
     */
    public static void startChapterGame(GameView gameView) {
        try {
            Chapter chapter = Chapter.getChapterType(gameView);

            int currentChapter = chapter.getChapter();

            gameView.getGameProgress().reset();
            gameView.getGameProgress().flags.resetChapter(currentChapter);

            for (StoryFlag sf: chapter.getInitDoneTypes()) {
                gameView.getGameProgress().flags.markDone(sf);
            }

            loadProgress(gameView, gameView.getGameProgress());
            d.b.b.c.a.putString(gameView.getActivity().dataPrefs, "json", "");

            gameView.setIntroView(new IntroView(gameView));
        } catch (Exception ex) {
            gameView.getActivity().showToast("New Game error: " + ex.getMessage(), Toast.LENGTH_LONG);
            ex.printStackTrace();
        }
    }

    /**
     * Builds a fresh progress that keeps only the previous flag, then marks the initial story
     * flags of the first two Chapter constants done. With fewer than two constants the loop throws
     * and the catch shows a toast.
     */
    public static void startNewGame(GameView gameView) {
        try {
            String existingSaveText = null;
            if (gameView.getGameProgress() != null) {
                existingSaveText = gameView.getGameProgress().flag;
            }

            GameProgress newGame = new GameProgress();
            newGame.flag = existingSaveText;
            Chapter[] chapters = Chapter.values();
            for (int index = 0; index < 2; index++) {
                for (StoryFlag sf : chapters[index].getInitDoneTypes()) {
                    newGame.flags.markDone(sf);
                }
            }

            loadProgress(gameView, newGame);
            d.b.b.c.a.putString(gameView.getActivity().dataPrefs, "json", "");

            gameView.setIntroView(new IntroView(gameView));
        } catch (Exception ex) {
            gameView.getActivity().showToast("New Game error: " + ex.getMessage(), Toast.LENGTH_LONG);
            ex.printStackTrace();
        }
    }

    /**
     * Saving is skipped while the battlefield waits for actors. Item types go into a set, so
     * duplicate items collapse to one entry and null slots are skipped.
     */
    public static void saveGame(GameView gameView) {
        try {

            if (gameView.getBattlefieldView() != null && gameView.getBattlefieldView().isWaitingForActors()) {
                Log.i(null, "Game wont be saved!!!!! Scripts in progress");
                return;
            }

            gameView.getGameProgress().flag = gameView.getInventoryView().inventoryMenu.saveText;
            InventoryPanel inventory = gameView.getInventoryView().panel;
            HashSet<ItemType> itemTypes = new HashSet<>();
            for (InventoryItem item : inventory.items) {
                if (item != null) {
                    itemTypes.add(item.getInventoryItemType());
                }
            }
            synchronized (itemTypes) {
                gameView.getGameProgress().itemTypes = itemTypes;
            }

            writeSaveJson(gameView);

        } catch (Exception ex) {
            // a failed save is ignored
        }
    }

    /**
     * The progress is serialized to a JSON string, and that string is serialized again inside a
     * SaveState, so the stored value is JSON holding the progress JSON as text. An IOException is
     * rethrown as the unchecked JsonIOException.
     */
    public static void writeSaveJson(GameView gameView) {
        String json;
        Gson gson = new Gson();

        GameProgress progress = gameView.getGameProgress();

        // missing progress is stored as JSON null
        if (progress == null) {
            StringWriter stringWriter = new StringWriter();
            try {
                JsonWriter jsonWriter = gson.newJsonWriter(stringWriter);
                gson.toJson(JsonNull.INSTANCE, jsonWriter);
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = stringWriter.toString();
        } else {
            StringWriter stringWriter = new StringWriter();
            try {
                JsonWriter jsonWriter = gson.newJsonWriter(stringWriter);
                gson.toJson(progress, GameProgress.class, jsonWriter);
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = stringWriter.toString();
        }

        d.b.b.c.a.putString(gameView.getActivity().dataPrefs, "json", gson.toJson(new SaveState(json)));
    }

    /**
     * Returns true only for the chapter numbers of chapter_frank and chapter_fred when that
     * chapter's end-of-game flag is done; any other number gives false.
     */
    public static boolean isChapterEnded(int chapter, GameView gameView) {
        if (chapter == Chapter.chapter_frank.getChapter() && gameView.isDone(StoryFlag.ch1_end_of_game)) {
            return true;

        } else if (chapter == Chapter.chapter_fred.getChapter() && gameView.isDone(StoryFlag.ch2_end_of_game)) {
            return true;
        }

        return false;
    }

}
