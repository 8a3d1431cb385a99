/*
 * Each constant name serves both as the bitmap name and, after its flag_ prefix, as the printed
 * label.
 */
package app.view.ui.menu;

import game.ui.chapter.Chapter;

/**
 * The languages on the flags page, each named after its flag picture.
 */
public enum ChapterEntryType {
    flag_en,
    flag_nl,
    flag_de,
    flag_fr,
    flag_es;

    /**
     * Every language covers both chapters.
     */
    public boolean supportsChapter(Chapter chapter) {
        return true;
    }
}
