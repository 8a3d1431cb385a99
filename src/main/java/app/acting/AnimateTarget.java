/*
 * Holds the frame-list text of an animate step as written, unparsed.
 */
package app.acting;

/** The frame list of an animate action ("3 2 1"), or "default" / "random" for the zone's own list. */
public class AnimateTarget {
    public final String act;

    public AnimateTarget(String act) {
        this.act = act;
    }
}
