package app.game.core.util;

import app.view.util.CommonUtils;

/**
 * The activity's name for CommonUtils.
 */
public class ScreenUtils extends CommonUtils {
}
