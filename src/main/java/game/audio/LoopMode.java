/*
 * Two script-level choices: keep repeating, or play a single time.
 */
package game.audio;

/**
 * How a script's "ambiance [start][sound][mode]" plays its sound.
 */
public enum LoopMode {
    loop,
    once
}
