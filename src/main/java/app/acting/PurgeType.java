/*
 * What a purge step clears: only images, or all.
 */
package app.acting;

public enum PurgeType {
    image, all
}
