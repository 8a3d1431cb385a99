/*
 * Names the four end-of-animation behaviours that scripts can ask for.
 */
package game.engine.core.action.type;

/**
 * What an animation does after its last frame: once (rewind and stop), repeat (loop), last (hold
 * the last frame) or times (a given number of passes, then rewind and stop).
 */
public enum LastFrameType {
    once, repeat, last, times;

    /** Whether a script word names a mode; frame lists such as "3 2 1" and "default" do not. */
    public static boolean exists(String name) {
        // An exact, case-sensitive match: "repeat" gives true, while "Repeat" and null give false.
        // Unlike valueOf, it never throws.
        for (LastFrameType type : values()) {
            if (type.name().equals(name))
                return true;
        }
        return false;
    }
}
