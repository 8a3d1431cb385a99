/*
 * Declares each story flag with a numeric id. A mission flag also gets the id of its prerequisite
 * flag and the actor that gives its hint. Lookups by id go through getDoneType.
 */
package app.view.story;

import app.view.actor.Actor;

/**
 * Story flags. A flag is done when its id is in the progress's done set. The id's hundreds give
 * the chapter. A flag with a prerequisite (completes) is an open mission, with a hint, while the
 * prerequisite is done and the flag itself is not.
 */
public enum StoryFlag {
    ch1_access_city(101),
    ch1_city_search_started(102),
    ch1_soldier1_had_searched(103),
    ch1_fred_has_gun(104),
    ch1_pieter_has_camera(105),
    ch1_dirk_fred_johnny_in_basement(106),
    ch1_johnny_greets_hero(107),
    ch1_logbook_read(108),
    ch1_poster_was_brushed(109),
    ch1_officers_guard_lets_pass(110),
    ch1_repair_crew_received_hammer(111),
    ch1_officers_and_repair_gone(112),
    ch1_repair_guard_lets_pass(113),
    ch1_hero_saw_tiger(114),
    /**
     * A mission: 114 is ch1_hero_saw_tiger, so this flag is open once that one is done and until
     * this one is.
     */
    ch1_mission_completed_tiger(115, 114, Actor.hero),
    ch1_end_of_game(116, 106, Actor.hero),
    ch2_thomas_introduced(201),
    ch2_fred_in_uniform(202),
    ch2_thomas_dead(203),
    ch2_front_checkpoint_reached(204),
    ch2_fred_sees_sherman(205),
    ch2_crew_run_from_sherman(206),
    ch2_sherman_destroyed(207, 205, Actor.hero),
    ch2_helmet_tube_on_gate(208),
    ch2_panzertube_found(209),
    ch2_stop_shooting(210),
    ch2_joined_friends(211),
    ch2_escape_checkpoint_reached(212),
    ch2_cabin_is_locked(213),
    ch2_closet_is_locked(214),
    ch2_access_end(215),
    ch2_greet_frank(216),
    ch2_end_checkpoint_reached(217),
    ch2_end_of_game(218, 217, Actor.hero);

    private final int id;
    private final int completes;
    private final Actor hintCreature;

    StoryFlag(int id) {
        // Plain flags get completes 0, which no flag has as its id, and a null hint actor.
        this(id, 0, null);
    }

    StoryFlag(int id, int completes, Actor hintCreature) {
        this.id = id;
        this.completes = completes;
        this.hintCreature = hintCreature;
    }

    public int getId() {
        return id;
    }

    public int getChapter() {
        // Integer division: 115 gives 1 and 207 gives 2.
        return id / 100;
    }

    /**
     * The id of the flag after which this one is a mission; 0 when it is none.
     */
    public int getCompletes() {
        return completes;
    }

    public String getHintTextcode() {
        // E.g. ch2_sherman_destroyed gives the key ch2_sherman_destroyed_hint.
        return name() + "_hint";
    }

    public Actor getHintCreature() {
        return hintCreature;
    }

    /**
     * The flag with this id, or null.
     */
    public static StoryFlag getDoneType(int id) {
        // Searches linearly over a fresh values() array. With a duplicate id the first declared
        // flag would win, and getDoneType(0), the completes value of plain flags, returns null.
        for (StoryFlag flag : values()) {
            if (flag.id == id) {
                return flag;
            }
        }
        return null;
    }
}
