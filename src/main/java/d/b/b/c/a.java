/*
 * Adds the app's own static helpers to the shared ones: formatted strings, switching the resource
 * language, immersive full screen, private SharedPreferences access, the two purchase keys read by
 * I1 and x0, and virtual-to-pixel conversions through the game view's screen ratios. Every method
 * works only on what the caller passes in.
 */
package d.b.b.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Locale;

import app.view.GameView;
import game.battlefield.Battlefield;

/**
 * The app's own helpers (its name is the obfuscated one the code calls): preferences, the
 * purchase record, strings with arguments, the language and the window.
 */
public class a extends common.Utils {
    /** Settings keys of the purchase record; only BillingActivity writes them, for a real purchase. */
    public static final String PURCHASED = "premium_purchased";
    public static final String ORDER_ID = "premium_order_id";

    /** The string resource named key, formatted with args. */
    public static String translate(String key, Resources resources, Object[] args) {
        int id = resources.getIdentifier(key, "string", PACKAGE);
        // args are used only when the string exists, so a missing key comes back unformatted.
        return id == 0 ? key : resources.getString(id, args);
    }

    /** Switches the resources to the given language code. */
    public static void setLanguage(String language, Resources resources) {
        // Works on a copy, so the live configuration changes only through updateConfiguration,
        // which also takes the current display metrics.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(new Locale(language));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Full screen, without status or navigation bars. */
    public static void setFullScreen(Window window) {
        // With IMMERSIVE_STICKY, a swipe shows the bars briefly and then they hide again.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static SharedPreferences getPreferences(String name, Context context) {
        // MODE_PRIVATE keeps the preferences file to this app.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Whether a purchase is recorded in the settings. */
    public static boolean I1(SharedPreferences settings) {
        // Settings that never held the key read as false.
        return settings.getBoolean(PURCHASED, false);
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        // apply() writes to disk in the background and reports no failure.
        preferences.edit().putString(key, value).apply();
    }

    /** True for null, empty or blank. */
    public static boolean isEmpty(String text) {
        return !isNotEmpty(text);
    }

    /** The battlefield a scene-map point enters. */
    public static int getBattlefieldId(Battlefield target, GameView gameView) {
        // Returns the enum's own id, so battlefield2_store gives 2. gameView is not read.
        return target.getId();
    }

    /** A virtual height in pixels. */
    public static float heightInPixels(int value, GameView gameView) {
        // For example, 100 virtual units with scaleY 1.5 give 150.0 px.
        return value * gameView.getScreenRatios().scaleY;
    }

    /** A virtual width in pixels. */
    public static float widthInPixels(int value, GameView gameView) {
        return value * gameView.getScreenRatios().scaleX;
    }

    /** The order id of the recorded purchase, empty when there is none. */
    public static String x0(SharedPreferences settings) {
        // The empty default lets callers test the result with isEmpty instead of checking for
        // null.
        return settings.getString(ORDER_ID, "");
    }
}
