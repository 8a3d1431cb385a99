/*
 * Stored as Action.loadTarget to choose between loading a battlefield and the scene map.
 */
package app.acting;

/** What a load action opens: a battlefield by number, or the scene map. */
public enum LoadTarget {
    battlefield, scene
}
