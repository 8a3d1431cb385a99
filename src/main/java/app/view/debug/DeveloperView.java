package app.view.debug;

/**
 * The developer overlay of debug builds; this build has none (GameView.getDeveloperView gives null).
 */
public class DeveloperView {
}
