package app.view.progress;

/**
 * Markers a progress can have reached (GameView.hasReached); no script sets one yet.
 */
public enum ProgressMarker {
}
