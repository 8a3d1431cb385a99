/*
 * Each constant carries a walking speed. Creature reads that speed at construction and again in
 * restoreDefault. Creature also takes its default picture key from name(), so each constant needs
 * zones named with _idle and _walk after it. getId numbers the constants by their position.
 */
package app.view.actor;

/**
 * Every kind of creature a battlefield can hold: the hero and each foe, prop and hotspot. Scripts
 * name them inside strings (proceed [johnny], creature [hero] ...), so toString() stays name().
 */
public enum Actor {
    /**
     * hero walks at 16, and escape_pak40, front_halftrack, front_sherman and mg_panzer walk at 6;
     * every constant written without an argument gets DEFAULT_SPEED, which is 10.
     */
    hero(16), ausweis_exit, basement_door_overlay, basement_exit, basket_gun, basket_on_bike,
    basket_potatoes, betty, branch, brush, cart, chalk, chapter_title, city_blackboard, city_bush1,
    city_bush2, city_exit, city_goto_store, city_johnny, city_karel, city_soldier1, city_soldier2,
    city_soldier3, cpr_exit, development, dirk, end_bunker, end_exit, end_frank, end_merel, end_mother,
    escape_exit, escape_fred_dummy, escape_goto_end, escape_pak40(6), escape_soldier1, escape_soldier2,
    escape_soldier3, escape_wall_overlay, execute_exit, execute_fred_dummy, execute_guard,
    execute_officer1, execute_soldier1, execute_soldier2, execute_soldier3, farm_exit, farm_hole, fred,
    front_building_overlay, front_camo, front_fire, front_goto_sherman, front_gunner,
    front_halftrack(6), front_halftrack_cabin, front_hatch, front_house_smoke, front_leader, front_mg,
    front_sherman(6), front_trooper, gun, hammer, helmet, hideout_exit, hideout_gate_overlay,
    hideout_shots, hideout_spotter, home_art, home_exit, home_flowers, home_soldier1, home_soldier2,
    home_soldier3, home_soldier4, home_soldier5, home_soldier6, home_soldier7, jan, johnny,
    johnny_cabin, johnny_exit, jumprow, jumprow2, kees, logbook, medic_cabin, medic_closet,
    medic_doctor, medic_exit, medic_goto_wc, medic_patient, merel, mg_exit, mg_goto_tankcrew,
    mg_mg42_flames, mg_overlay, mg_panzer(6), mother, officers_exit, officers_glue, officers_guard,
    officers_map, officers_officer1, officers_officer3, officers_painter, officers_repair1,
    officers_repair2, officers_repair3, panzerfaust, panzertube, pieter, platoon_commander,
    platoon_exit, platoon_poster, platoon_soldier1, platoon_soldier2, platoon_soldier7, potatoes,
    repair_exit, repair_guard, repair_tiger, repair_toolbox, rod, rope, rope_kar,
    sherman_destroyed_smoke, sherman_exit, sherman_goto_front, shirt, shovel, store_exit,
    store_goto_basement, suitcase_exit, suitcase_number1, suitcase_number2, suitcase_number3,
    suitcase_number4, suitcase_open, tankcrew_building_overlay, tankcrew_building_smoke1,
    tankcrew_building_smoke2, tankcrew_commander, tankcrew_explosion_big, tankcrew_gate,
    tankcrew_goto_mg, tankcrew_panzer_smoke, thomas, wc_cpr, wc_goto_medic, wc_sink, wc_toilet_overlay,
    wc_tray, willem;

    /** Walking speed in virtual units per frame when none is given. */
    private static final int DEFAULT_SPEED = 10;

    private final int speed;

    /**
     * Delegates to the speed constructor, so changing DEFAULT_SPEED changes every actor declared
     * without an argument.
     */
    Actor() {
        this(DEFAULT_SPEED);
    }

    Actor(int speed) {
        this.speed = speed;
    }

    public int getId() {
        // Ids run from 1 in declaration order: hero is 1, ausweis_exit is 2 and
        // basement_door_overlay is 3. Inserting or reordering constants shifts every later id.
        return ordinal() + 1;
    }

    public boolean isHero() {
        return this == hero;
    }

    /** Walking speed in virtual units per frame. */
    public int getSpeed() {
        return speed;
    }
}
