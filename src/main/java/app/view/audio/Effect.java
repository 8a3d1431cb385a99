/*
 * SceneManager loads every constant at construction, so each one needs a raw resource of the same
 * name, and renaming one also changes what scripts must write.
 */
package app.view.audio;

/**
 * Sound effects, named in code and in scripts ("sound [general_horn1]", "ambiance [start][sherman_walk][once]").
 * Each plays the raw resource of its own name.
 */
public enum Effect {
    general_drums1,
    general_horn1,
    general_stick1,
    general_sniper1,
    spotter_shoot1,
    spotter_shoot2,
    spotter_shoot3,
    sherman_walk,
    random_gunfire1,
    random_gunfire2,
    random_gunfire3,
    random_gunfire4,
    random_gunfire5,
    random_gunfire6,
    random_explosion1
}
