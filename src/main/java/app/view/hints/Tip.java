/*
 * The text of the tips page; HintsView keeps one in tip.
 */
package app.view.hints;

/**
 * The general tips page of the hints view.
 */
public class Tip {
    public final String text;

    public Tip(String text) {
        this.text = text;
    }
}
