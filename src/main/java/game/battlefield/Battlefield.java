/*
 * Lists the battlefields with their numeric id, whether the hero appears, whether an overlay frame
 * is drawn, and an optional arrival script. Lookups go either by number (getById) or by the place
 * word at the end of the constant name (byPlace). Both scan values() in declaration order and
 * return null when nothing matches.
 */
package game.battlefield;

/**
 * The playable battlefields: chapter 1 uses ids 1-11, chapter 2 ids 20-30. The id names the
 * background file ("battlefield" + id) and the overlay file ("battlefield" + id + "_ol").
 * arrival is the hero script that places the hero when a *_goto_* foe leads here.
 */
public enum Battlefield {
    /**
     * The arguments are id, hero visible, overlays drawn, and the arrival script or null for none.
     * For every entry, heroVisible and overlays are opposite.
     */
    battlefield1_city(1, true, false, null),
    battlefield2_store(2, true, false, "xy [100 141], dir [right], idle"),
    battlefield3_officers(3, true, false, null),
    battlefield4_platoon(4, true, false, null),
    battlefield5_home(5, true, false, null),
    battlefield6_farm(6, true, false, null),
    battlefield7_basement(7, true, false, "xy [423, -133], dest xy [100, 133], direction [right], creature hero zindex [1500], idle"),
    battlefield8_repair(8, true, false, null),
    battlefield9_johnny(9, true, false, null),
    battlefield10_ausweis(10, false, true, null),
    battlefield11_suitcase(11, false, true, null),
    battlefield20_execution(20, true, false, null),
    battlefield21_medic(21, true, false, "creature [self] key [fred_sol], xy [250 77], dir [right], idle"),
    battlefield22_wc(22, true, false, "creature [self] key [fred_sol], xy [293, 75], idle"),
    battlefield23_cpr(23, false, true, null),
    battlefield24_front(24, true, false, "creature [self] key [fred_front], xy [2900, 255], dir [left], idle"),
    battlefield25_tankcrew(25, true, false, "creature [self] key [fred_front], xy [2800, 220], dir [left], idle"),
    battlefield26_hideout(26, true, false, null),
    battlefield27_escape(27, true, false, null),
    battlefield28_end(28, true, false, "creature [self] key [fred_sol], xy [2800 89], dest x [1800], idle"),
    battlefield29_mg(29, true, false, "creature [self] key [fred_front], xy [1350, 226], dir [left], idle"),
    battlefield30_sherman(30, true, false, "creature [self] key [fred_front], xy [47, 245], dir [right], idle");

    private final int id;
    private final boolean heroVisible;
    private final boolean overlays;
    private final String arrival;

    Battlefield(int id, boolean heroVisible, boolean overlays, String arrival) {
        this.id = id;
        this.heroVisible = heroVisible;
        this.overlays = overlays;
        this.arrival = arrival;
    }

    public int getId() {
        return id;
    }

    public int getChapter() {
        // Any id below 20 counts as chapter 1, so 11 gives 1 and 20 gives 2. No entry uses ids 12
        // to 19.
        return id < 20 ? 1 : 2;
    }

    /** False for the close-ups (ausweis, suitcase, cpr), which have no hero. */
    public boolean isHeroVisible() {
        return heroVisible;
    }

    /** True when "battlefield" + id + "_ol" is drawn over everything (the close-ups' frame). */
    public boolean existsOverlays() {
        return overlays;
    }

    public String getArrival() {
        return arrival;
    }

    public static Battlefield getById(int id) {
        for (Battlefield battlefield : values()) {
            if (battlefield.id == id) return battlefield;
        }
        // Unknown ids such as 12 give null, so callers must check the result.
        return null;
    }

    /** The battlefield a *_goto_&lt;place&gt; foe leads to, e.g. "store" gives battlefield2_store. */
    public static Battlefield byPlace(String place) {
        for (Battlefield battlefield : values()) {
            // Matches a suffix, so "home" finds battlefield5_home and "city" finds
            // battlefield1_city. The first match in declaration order wins, and a place that no
            // name ends with gives null.
            if (battlefield.name().endsWith("_" + place)) return battlefield;
        }
        return null;
    }
}
