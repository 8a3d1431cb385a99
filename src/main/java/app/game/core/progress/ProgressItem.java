/*
 * The constant names are what scripts write inside the brackets, so renaming one breaks every
 * script that uses it.
 */
package app.game.core.progress;

/**
 * Story states that scripts set (state [...]) and clear (unstate [...]).
 */
public enum ProgressItem {
    doctor_standing_next_to_commander,
    leader_running_with_halftrack,
    thomas_running_with_halftrack,
    thomas_ask_to_check_dead_soldier,
    infantry_and_panzer_gone
}
