/*
 * Tokenizer for one act string. Callers set act and index, then pull tokens in order; every reader
 * moves the shared index forward. remember() keeps the last two tokens so that xPosition can look
 * back one token. Bad input throws instead of giving a default.
 */
package app.acting;

import app.view.creature.Creature;

/**
 * Reads an act token by token. Spaces and commas only separate tokens; a bracketed argument is
 * returned verbatim without its brackets ("[2517, 217]" gives "2517, 217", "[]" gives "").
 */
public class ActParser {
    public final Creature creature;
    /**
     * Callers set act and index before the first read; index is the read cursor and only moves
     * forward.
     */
    public String act;
    public int index;
    /** The two tokens read last, so xPosition can tell "x real [..]" from "x [..]". */
    private String previous, current;

    public ActParser(Creature creature) {
        this.creature = creature;
    }

    public String nextToken() {
        int length = act.length();
        // Separators are skipped first, so ", ,  x" reads as "x"; an act that is only separators
        // reaches the end-of-act exception.
        while (index < length && (Character.isWhitespace(act.charAt(index)) || act.charAt(index) == ','))
            index++;
        if (index >= length)
            throw new IllegalStateException("Unexpected end of act: " + act);
        if (act.charAt(index) == '[') {
            // Brackets don't nest: the first ] closes, so "[a [b] c]" gives "a [b" and leaves "
            // c]" for the next read.
            int end = act.indexOf(']', index);
            if (end < 0)
                throw new IllegalStateException("Missing ] in act: " + act);
            String token = act.substring(index + 1, end);
            index = end + 1;
            return remember(token);
        }
        int start = index;
        while (index < length) {
            char c = act.charAt(index);
            // '[' also ends a plain token, so "xy[1 2]" reads as "xy" and then "1 2".
            if (Character.isWhitespace(c) || c == ',' || c == '[')
                break;
            index++;
        }
        return remember(act.substring(start, index));
    }

    private String remember(String token) {
        previous = current;
        current = token;
        return token;
    }

    public int nextInt() {
        // Trimming allows "[ 5 ]"; "[]" gives "", which Integer.parseInt rejects with a
        // NumberFormatException.
        return Integer.parseInt(nextToken().trim());
    }

    public boolean nextBoolean() {
        String token = nextToken().trim();
        if (token.equals("true"))
            return true;
        if (token.equals("false"))
            return false;
        throw new IllegalArgumentException("Not a boolean: '" + token + "'");
    }

    public ActPosition nextPosition() {
        return new ActPosition(nextToken());
    }

    /**
     * An x-only position keeps the creature's current height, read now. It is converted back to
     * virtual units for xy, because advance() converts xy positions to the screen.
     */
    public ActPosition xPosition(String token) {
        // For "x real [500]", previous is "real" and current is "500", so the raw posY is kept;
        // for "x [500]", previous is "x".
        boolean real = ActPosType.real.name().equals(previous);
        int y = real ? creature.posY : creature.view.toVirtualY(creature.posY);
        return new ActPosition(Integer.parseInt(token.trim()), y);
    }
}
