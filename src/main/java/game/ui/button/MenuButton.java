/*
 * Translates the label key with its arguments and places the button in a fixed column, scaled from
 * virtual units by the host's screen ratios.
 */
package game.ui.button;

import game.engine.core.screen.base.ScreenView;
import game.ui.menu.MenuEntry;

/**
 * A labelled menu button; args fill the label's placeholders. Buttons stand in one column; index
 * is the row, from the top.
 */
public class MenuButton extends MenuEntry {

    public MenuButton(String labelKey, int index, ScreenView host, Object... args) {
        super(host);
        text = d.b.b.c.a.translate(labelKey, host.getResources(), args);
        float scaleX = host.getScreenRatios().scaleX;
        float scaleY = host.getScreenRatios().scaleY;
        // Rows are 70 virtual units tall, 90 apart, so 20 apart: index 0 spans y 260 to 330 and
        // index 2 spans 440 to 510. All rows span x 100 to 700.
        bounds.set((int) (100 * scaleX), (int) ((260 + index * 90) * scaleY),
                (int) (700 * scaleX), (int) ((330 + index * 90) * scaleY));
    }

    /**
     * Moves the button, keeping its size, so its top left is at x, y.
     */
    public void setPosition(int x, int y) {
        // Only the top left moves; width and height stay the same.
        bounds.offsetTo(x, y);
    }
}
