/*
 * error_loading_ads is the only message defined.
 */
package game.engine.core.battlefield;

/**
 * Messages a battlefield can show; each name is its string resource.
 */
public enum Message {
    error_loading_ads
}
