/*
 * Each constant ties a hint to its battlefield and to two flags. The first flag, if not null, must
 * be done before the hint is listed. The second retires the hint once done. Several constants
 * chain so that one hint's retiring flag is the next one's prerequisite, and only one hint of a
 * chain is listed at a time. The clickable field separates battlefield hints from the three fixed
 * entries. isMission and isTip pick those entries out, and HintItem then skips looking up an
 * answer.
 */
package app.view.hints;

import static app.view.story.StoryFlag.*;
import static game.battlefield.Battlefield.*;

import app.view.story.StoryFlag;
import game.battlefield.Battlefield;

/**
 * The entries of the hints view. A battlefield hint is listed on its battlefield once its
 * prerequisite flag (if any) is done and until the flag it helps with is done; its texts are the
 * strings "<name>_question" and "<name>_answer". The tips and missions entries are added by name
 * and are never listed by battlefield.
 */
public enum HintType {
    /**
     * Only these three have clickable false and no flags.
     */
    ch0_show_tips(battlefield1_city, null, null, false),
    ch1_show_missions(battlefield1_city, null, null, false),
    ch2_show_missions(battlefield21_medic, null, null, false),
    ch1_home_leave(battlefield5_home, null, ch1_access_city, true),
    ch1_city_explore(battlefield1_city, null, ch1_city_search_started, true),
    /**
     * ch1_city_explore retires when ch1_city_search_started is done, which is just when this one
     * becomes eligible. ch1_city_gun takes over the same way after ch1_soldier1_had_searched.
     */
    ch1_city_search(battlefield1_city, ch1_city_search_started, ch1_soldier1_had_searched, true),
    ch1_city_gun(battlefield1_city, ch1_soldier1_had_searched, ch1_fred_has_gun, true),
    ch1_store_johnny(battlefield2_store, null, ch1_johnny_greets_hero, true),
    ch1_store_logbook(battlefield2_store, ch1_johnny_greets_hero, ch1_logbook_read, true),
    ch1_officers_guard(battlefield3_officers, null, ch1_officers_guard_lets_pass, true),
    ch1_officers_hammer(battlefield3_officers, ch1_officers_guard_lets_pass, ch1_repair_crew_received_hammer, true),
    ch1_platoon_poster(battlefield4_platoon, null, ch1_poster_was_brushed, true),
    ch1_farm_camera(battlefield6_farm, null, ch1_pieter_has_camera, true),
    ch1_basement_friends(battlefield7_basement, null, ch1_dirk_fred_johnny_in_basement, true),
    ch1_repair_guard(battlefield8_repair, null, ch1_repair_guard_lets_pass, true),
    ch1_johnny_tiger(battlefield9_johnny, null, ch1_hero_saw_tiger, true),
    ch2_medic_thomas(battlefield21_medic, null, ch2_thomas_introduced, true),
    ch2_medic_uniform(battlefield21_medic, ch2_thomas_introduced, ch2_fred_in_uniform, true),
    ch2_front_checkpoint(battlefield24_front, ch2_fred_in_uniform, ch2_front_checkpoint_reached, true),
    ch2_hideout_tube(battlefield26_hideout, null, ch2_panzertube_found, true),
    ch2_escape_checkpoint(battlefield27_escape, null, ch2_escape_checkpoint_reached, true),
    ch2_end_frank(battlefield28_end, null, ch2_greet_frank, true),
    ch2_mg_stop(battlefield29_mg, null, ch2_stop_shooting, true),
    /**
     * Its prerequisite ch2_fred_sees_sherman is no other hint's retiring flag, so no hint here
     * leads into it.
     */
    ch2_sherman(battlefield30_sherman, ch2_fred_sees_sherman, ch2_sherman_destroyed, true);

    private final Battlefield battlefield;
    private final StoryFlag showAfterDone;
    private final StoryFlag showWhenFalse;
    private final boolean clickable;

    HintType(Battlefield battlefield, StoryFlag showAfterDone, StoryFlag showWhenFalse, boolean clickable) {
        this.battlefield = battlefield;
        this.showAfterDone = showAfterDone;
        this.showWhenFalse = showWhenFalse;
        this.clickable = clickable;
    }

    /**
     * The battlefield this hint is listed on.
     */
    public Battlefield getBattlefieldPropertiesType() {
        return battlefield;
    }

    /**
     * Only battlefield hints are listed by battlefield.
     */
    public boolean isClickable() {
        return clickable;
    }

    /**
     * The flag that must be done before the hint shows, or null.
     */
    public StoryFlag getShowAfterDone() {
        return showAfterDone;
    }

    /**
     * The hint shows while this flag is not done.
     */
    public StoryFlag getShowWhenFalse() {
        return showWhenFalse;
    }

    public boolean isMission() {
        // A suffix test, so both chapters' missions entries match, and any future constant ending
        // this way would too.
        return name().endsWith("_show_missions");
    }

    public boolean isTip() {
        // An identity test; only ch0_show_tips is a tip.
        return this == ch0_show_tips;
    }
}
