/*
 * Six named sound categories, as plain enum constants that carry no data.
 */
package app.battlefield.setup;

public enum SoundKind {
    thing,
    startingSound,
    battleAmbiance,
    extraAmbiance,
    randomSound,
    movingObject
}
