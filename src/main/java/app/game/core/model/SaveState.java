/*
 * A plain holder for the save text; data is public and may be replaced after construction.
 */
package app.game.core.model;

/**
 * What is stored under "json" in the data preferences: the saved GameProgress as JSON text.
 */
public class SaveState {
    public String data;

    public SaveState(String data) {
        this.data = data;
    }
}
