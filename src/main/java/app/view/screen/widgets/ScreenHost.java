package app.view.screen.widgets;

import game.engine.core.screen.base.ScreenView;

/**
 * The game view's name for its widget host; the members are ScreenView's.
 */
public interface ScreenHost extends ScreenView {
}
