/*
 * What an ambiance step does: start, stop or purge.
 */
package app.acting;

public enum AmbianceAction {
    start, stop, purge
}
