/*
 * Keeps one static flag in step with the system's screen-off and screen-on broadcasts; every
 * instance shares it, and it can be read without an instance.
 */
package app.game.core.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Follows the display turning off and on; a pause with the display off does not save.
 */
public class ScreenReceiver extends BroadcastReceiver {
    /**
     * Starts true and stays so until a screen-off broadcast arrives; intents with any other action
     * leave it as it is.
     */
    public static boolean screenOn = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            screenOn = false;
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            screenOn = true;
        }
    }
}
