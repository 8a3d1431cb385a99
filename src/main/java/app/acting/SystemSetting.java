/*
 * The settings a system step can name; fadeout and fadein have their own callbacks.
 */
package app.acting;

public enum SystemSetting {
    disable_mouse_events, disable_camera_sync, show_battlefield_buttons, follow_hero_when_walking,
    interrupt_end_of_game, interrupt_youre_dead, shaky_cam, balloon_placement, fadeout, fadein,
    purge_preset_sounds, purge_all_sounds_and_ambiance
}
