/*
 * Two constants only; the enum carries no data or behaviour of its own.
 */
package app.view.progress;

/**
 * How a battlefield is entered: from the scene map, or from another battlefield's script.
 */
public enum SceneType {
    scene,
    battlefield
}
