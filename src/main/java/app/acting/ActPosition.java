/*
 * Immutable int pair; toString writes "x y", which the string constructor reads back.
 */
package app.acting;

/** A position written as "x y", "x, y" or "x,y"; either number may be negative. */
public class ActPosition {
    public final int x;
    public final int y;

    public ActPosition(String text) {
        // Trimming first stops a leading space from giving an empty first part; "-3 , 7" gives -3
        // and 7; fewer than two numbers throw.
        String[] parts = text.trim().split("\\s*,\\s*|\\s+");
        this.x = Integer.parseInt(parts[0]);
        this.y = Integer.parseInt(parts[1]);
    }

    public ActPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return x + " " + y;
    }
}
