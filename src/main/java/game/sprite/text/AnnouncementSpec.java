/*
 * Stores, for each announcement kind, its font, size, position and fade timings. The getters
 * return these values unchanged, apart from shouldDisableEvents, which is derived and is true only
 * when disableEventsMillis is positive.
 */
package game.sprite.text;

import game.graphics.FontType;

/**
 * How an announcement (a title card) shows: font, size in virtual units, the virtual y of its
 * first line, and either fading (steps per frame, frames before fading in and before fading out)
 * or holding input for a time while it shows for one frame.
 */
public enum AnnouncementSpec {
    /**
     * The title uses the intro font at size 60 from virtual y 280. It fades in by 25 after waiting
     * 10, holds 40, then fades out by 15.
     */
    title(FontType.introTextFont, 60, 280, true, 25, 15, 10, 40, 0),
    /**
     * A message fades in by 30 right away, with no wait, and holds 50 before fading out by 30.
     */
    message(FontType.defaultFont, 34, 560, true, 30, 30, 0, 50, 0),
    /**
     * The only kind with no fade and the only one that holds input, for 1500 ms; its steps and
     * waits are all 0.
     */
    pause(FontType.defaultFont, 34, 340, false, 0, 0, 0, 0, 1500);

    private final FontType font;
    private final int textSize;
    private final int virtualY;
    private final boolean fadeOut;
    private final int fadeInStep;
    private final int fadeOutStep;
    private final int waitBeforeFadeIn;
    private final int waitBeforeFadeOut;
    private final int disableEventsMillis;

    AnnouncementSpec(FontType font, int textSize, int virtualY, boolean fadeOut, int fadeInStep, int fadeOutStep,
                     int waitBeforeFadeIn, int waitBeforeFadeOut, int disableEventsMillis) {
        this.font = font;
        this.textSize = textSize;
        this.virtualY = virtualY;
        this.fadeOut = fadeOut;
        this.fadeInStep = fadeInStep;
        this.fadeOutStep = fadeOutStep;
        this.waitBeforeFadeIn = waitBeforeFadeIn;
        this.waitBeforeFadeOut = waitBeforeFadeOut;
        this.disableEventsMillis = disableEventsMillis;
    }

    public FontType getFont() {
        return font;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getVirtualY() {
        return virtualY;
    }

    public boolean shouldFadeOut() {
        return fadeOut;
    }

    public int getFadeInStep() {
        return fadeInStep;
    }

    public int getFadeOutStep() {
        return fadeOutStep;
    }

    public int getWaitBeforeFadeInAlphaCounter() {
        return waitBeforeFadeIn;
    }

    public int getWaitBeforeFadeOutAlphaCounter() {
        return waitBeforeFadeOut;
    }

    public boolean shouldDisableEvents() {
        return disableEventsMillis > 0;
    }

    public int getDisableEventsInMillisecs() {
        return disableEventsMillis;
    }
}
