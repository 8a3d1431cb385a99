/*
 * Memberless type that SoundSceneBuilder's chaining methods return, handing back the builder
 * itself.
 */
package app.battlefield.setup;

public interface SoundBuilder {
}
