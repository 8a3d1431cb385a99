/*
 * Menu action that finishes the menu screen's activity after setting its result to -1, which is
 * Activity.RESULT_OK on Android.
 */
package h.a.a.billing;

import android.app.Activity;

import app.action.menu.Action;

public final class CloseActivityAction implements Action {
    public final MenuScreen menu;

    @Override
    public final void perform() {
        Activity activity = this.menu.getActivity();
        activity.setResult(-1);
        activity.finish();
    }

    public CloseActivityAction(MenuScreen menuScreen) {
        this.menu = menuScreen;
    }
}
