/*
 * The constant names are what battlefields ask for; no data is attached to them.
 */
package app.view.audio;

/**
 * Random battle sound groups a battlefield asks for; BattlefieldController.enterStage starts them.
 */
public enum Ambiance {
    gunfire,
    explosions
}
