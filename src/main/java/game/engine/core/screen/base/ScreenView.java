/*
 * Gives widget code one view of the screen: string resources, scaling ratios, screen positions and
 * fonts, without tying it to a concrete view class.
 */
package game.engine.core.screen.base;

import android.content.res.Resources;

import app.view.screen.FontAssets;
import app.view.screen.ScreenPositions;
import app.view.screen.ScreenRatios;

/**
 * A surface that widgets are laid out on: its resources, its screen scale and its fonts.
 */
public interface ScreenView {
    Resources getResources();

    ScreenRatios getScreenRatios();

    ScreenPositions getScreenPositions();

    FontAssets getFontAssets();
}
