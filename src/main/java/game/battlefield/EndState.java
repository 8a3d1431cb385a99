/*
 * Lists how a battlefield can finish, each with the resource names of its title and subtitle.
 */
package game.battlefield;

/**
 * How a battlefield ended; the codes are string resources shown as the end texts.
 */
public enum EndState {
    /**
     * none has no texts and youre_dead has no subtitle, so those getters return null.
     */
    none(null, null),
    end_of_game("end_of_game_title", "end_of_game_subtitle"),
    youre_dead("youre_dead_title", null);

    private final String mainTextCode;
    private final String subTextCode;

    EndState(String mainTextCode, String subTextCode) {
        this.mainTextCode = mainTextCode;
        this.subTextCode = subTextCode;
    }

    public String getMainTextCode() {
        return mainTextCode;
    }

    public String getSubTextCode() {
        return subTextCode;
    }
}
