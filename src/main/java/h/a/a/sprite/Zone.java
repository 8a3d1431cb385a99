/*
 * Lists, as enum constants, every picture the game loads, each with the number of equal frames
 * across its strip. A constant's name serves both as the drawable to decode and as the prefix of
 * its cache keys. getAct builds the frame list an animation plays when no other list is given.
 * Because all three come from the name and the count alone, adding a picture means adding a
 * constant whose name matches the png exactly and whose count matches the frames drawn in it.
 */
package h.a.a.sprite;

/**
 * Every picture loaded through BitmapCache: a horizontal strip of `columns` equal frames in
 * res/drawable-nodpi/<name>.png. Creature pictures are named <key>_<animation>; the act is the
 * default frame list (1-based) that Animation steps through.
 */
public enum Zone {
    /**
     * A number in parentheses is the frame count: betty_walk(4) is split into four frames and acts
     * "1 2 3 4", while constants without one, such as ad, are a single frame. Several idle
     * pictures are strips too, such as officers_guard_idle(4) and repair_guard_idle(5), as are
     * poses like hero_kneel(5) and fred_front_die(3).
     */
    ad, ausweis_exit_idle, balloon_city_soldier1, balloon_end_frank, balloon_fred_front,
    balloon_fred_priv, balloon_fred_sol, balloon_front_leader, balloon_hero, balloon_johnny,
    balloon_officers_guard, balloon_repair_guard, balloon_thomas, basement_door_overlay_idle,
    basement_exit_idle, basket_gun_idle, basket_on_bike_idle, basket_potatoes_idle, betty_idle,
    betty_walk(4), branch_idle, brush_idle, cart_idle, chalk_idle, chapter_title_idle,
    city_blackboard_idle, city_bush1_idle, city_bush2_idle, city_exit_idle, city_goto_store_idle,
    city_johnny_idle, city_johnny_walk(4), city_karel_idle, city_karel_walk(4), city_soldier1_idle,
    city_soldier1_search(3), city_soldier1_waiting, city_soldier1_walk(4), city_soldier2_idle,
    city_soldier2_walk(4), city_soldier3_idle, city_soldier3_walk(4), cpr_exit_idle, development_idle,
    dirk_idle, dirk_walk(4), end_bunker_idle, end_exit_idle, end_frank_idle, end_frank_walk(4),
    end_merel_idle, end_merel_walk(4), end_mother_idle, end_mother_walk(4), escape_exit_idle,
    escape_fred_dummy_idle, escape_fred_dummy_walk(4), escape_goto_end_idle, escape_pak40_idle,
    escape_pak40_walk(4), escape_soldier1_idle, escape_soldier1_walk(4), escape_soldier2_idle,
    escape_soldier2_walk(4), escape_soldier3_idle, escape_soldier3_walk(4), escape_wall_overlay_idle,
    execute_exit_idle, execute_fred_dummy_idle, execute_fred_dummy_walk(4), execute_guard_idle,
    execute_guard_walk(4), execute_officer1_idle, execute_officer1_walk(4), execute_soldier1_idle,
    execute_soldier1_walk(4), execute_soldier2_idle, execute_soldier2_walk(4), execute_soldier3_idle,
    execute_soldier3_walk(4), farm_exit_idle, farm_hole_idle, fred_front_cpr_ready, fred_front_dead,
    fred_front_die(3), fred_front_idle, fred_front_kneel(3), fred_front_strafing, fred_front_walk(4),
    fred_idle, fred_priv_execute, fred_priv_idle, fred_priv_looose, fred_priv_prey, fred_priv_walk(4),
    fred_sol_down, fred_sol_idle, fred_sol_walk(4), fred_walk(4), front_building_overlay_idle,
    front_camo_idle, front_camo_walk(4), front_fire_idle, front_goto_sherman_idle, front_gunner_idle,
    front_gunner_walk(4), front_halftrack_cabin_idle, front_halftrack_gun_merge, front_halftrack_idle,
    front_halftrack_walk(4), front_hatch_idle, front_house_smoke_idle, front_leader_idle,
    front_leader_points(3), front_leader_walk(4), front_mg_idle, front_mg_walk(4), front_sherman_idle,
    front_sherman_walk(4), front_trooper_idle, front_trooper_walk(4), gun_idle, hammer_idle,
    helmet_idle, hero_cabin, hero_focus, hero_front, hero_idle, hero_kneel(5), hero_search, hero_think,
    hero_walk(4), hideout_exit_idle, hideout_gate_overlay_idle, hideout_shots_idle,
    hideout_spotter_idle, hideout_spotter_walk(4), home_art_idle, home_exit_idle, home_flowers_idle,
    home_soldier1_idle, home_soldier1_walk(4), home_soldier2_idle, home_soldier2_walk(4),
    home_soldier3_idle, home_soldier3_walk(4), home_soldier4_idle, home_soldier4_walk(4),
    home_soldier5_idle, home_soldier5_walk(4), home_soldier6_idle, home_soldier6_walk(4),
    home_soldier7_idle, home_soldier7_walk(4), jan_idle, jan_walk(4), johnny_cabin_idle,
    johnny_exit_idle, johnny_idle, johnny_listen(3), johnny_talk, johnny_walk(4), jumprow2_idle,
    jumprow_idle, kees_idle, kees_walk(4), logbook_idle, medic_cabin_idle, medic_closet_idle,
    medic_doctor_idle, medic_doctor_walk(4), medic_exit_idle, medic_goto_wc_idle, medic_patient_idle,
    medic_patient_walk(4), merel_idle, merel_walk(4), mg_exit_idle, mg_goto_tankcrew_idle,
    mg_mg42_flames_idle, mg_overlay_idle, mg_panzer_idle, mg_panzer_walk(4), mother_idle,
    mother_walk(4), officers_exit_idle, officers_glue_idle, officers_guard_idle(4),
    officers_guard_point, officers_guard_walk(4), officers_map_idle, officers_officer1_idle,
    officers_officer1_walk(4), officers_officer3_idle, officers_officer3_walk(4),
    officers_painter_idle, officers_painter_walk(4), officers_repair1_idle, officers_repair1_walk(4),
    officers_repair2_idle, officers_repair2_walk(4), officers_repair3_idle, officers_repair3_walk(4),
    panzerfaust_idle, panzertube_idle, pieter_idle, pieter_walk(4), platoon_commander_idle,
    platoon_commander_walk(4), platoon_exit_idle, platoon_poster_idle, platoon_soldier1_idle,
    platoon_soldier1_walk(4), platoon_soldier2_idle, platoon_soldier2_walk(4), platoon_soldier7_idle,
    platoon_soldier7_walk(4), potatoes_idle, repair_exit_idle, repair_guard_halt, repair_guard_idle(5),
    repair_guard_walk(4), repair_tiger_idle, repair_tiger_walk(4), repair_toolbox_idle, rod_idle,
    rope_idle, rope_kar_idle, sherman_destroyed_smoke_idle, sherman_exit_idle, sherman_goto_front_idle,
    shirt_idle, shovel_idle, store_exit_idle, store_goto_basement_idle, suitcase_exit_idle,
    suitcase_number1_idle, suitcase_number2_idle, suitcase_number3_idle, suitcase_number4_idle,
    suitcase_open_idle, tankcrew_building_overlay_idle, tankcrew_building_smoke1_idle,
    tankcrew_building_smoke2_idle, tankcrew_commander_idle, tankcrew_commander_walk(4),
    tankcrew_explosion_big_idle, tankcrew_gate_idle, tankcrew_goto_mg_idle, tankcrew_panzer_smoke_idle,
    thomas_cool(3), thomas_idle, thomas_side, thomas_talk(3), thomas_walk(4), wc_cpr_idle,
    wc_goto_medic_idle, wc_sink_idle, wc_toilet_overlay_idle, wc_tray_idle, willem_idle,
    /**
     * These last three names do not have the <key>_<animation> form, so they are not reached
     * through a creature key plus an animation name.
     */
    willem_walk(4), chapter_completed, profile, promo_sicarios;

    /**
     * Frames across the strip; every constant declared here has 1 or more.
     */
    private final int columns;

    /**
     * Constants written without arguments go through here and get a single frame.
     */
    Zone() {
        this(1);
    }

    Zone(int columns) {
        this.columns = columns;
    }

    /** The drawable the frames are decoded from. */
    public String getResourceKey() {
        // Both this and getName return the constant's name, so renaming a constant changes the png
        // it decodes and its cache keys together.
        return name();
    }

    /** The prefix of every cache key holding this zone's frames. */
    public String getName() {
        return name();
    }

    public int getColumns() {
        return columns;
    }

    /** Every frame once, left to right: "1 2 3" for three columns. */
    public String getAct() {
        // Frame numbers are 1-based. With columns 4 the result is "1 2 3 4", and with columns 1
        // the loop never runs, so the result is just "1".
        StringBuilder act = new StringBuilder("1");
        for (int i = 2; i <= columns; i++)
            act.append(' ').append(i);
        return act.toString();
    }
}
