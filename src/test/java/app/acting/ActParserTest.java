/*
 * Checks Acting.parse on script text alone, with no view or creature behind the Acting. A script
 * is a comma-separated list of actions; each action is a word followed by further words and
 * bracketed arguments. The first test walks one script through every kind of argument and checks
 * the fields each parsed Action gets. The second test shows which errors throw and leave the last
 * good action list in place, and which only log while keeping the action.
 */
package app.acting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import game.engine.core.action.type.LastFrameType;

/** Parser rules of the script language. */
@RunWith(RobolectricTestRunner.class)
public class ActParserTest {
    /**
     * Built from two nulls, so parse must work without a creature or a view; the field is shared
     * by every call in a test.
     */
    private final Acting acting = new Acting(null, null);

    /**
     * Reads acting.actions, which parse fills, so the types reflect the last parse that succeeded.
     */
    private String types() {
        StringBuilder s = new StringBuilder();
        for (Action a : acting.actions)
            s.append(a.type).append(' ');
        return s.toString().trim();
    }

    @Test
    public void tokensAreWordsOrVerbatimBracketsSeparatedBySpacesAndCommas() {
        // Brackets keep their contents verbatim, including commas ("a, b") and nothing at all
        // (""). Adjacent brackets such as [self][checkable][false] are separate arguments, and a
        // trailing comma ends the list without adding an action.
        List<Action> a = acting.parse("animate points [3 2 1] move idle [front_leader_idle], "
                + "creature [self][checkable][false], text [], go [a, b], dest xy [2234 98], dest x [228], "
                + "dest foe [johnny], dest x backwards [50], dest left, animate die times [1][default], "
                + "pause [22], idle, alpha value [128], alpha default, xy real [-5, 7],").actions;
        assertEquals("animate move creature text go dest dest dest dest dest animate pause idle alpha alpha xy", types());
        // An animate without a mode word, as in "animate points [3 2 1]", plays once with the
        // given frame list.
        assertEquals(LastFrameType.once, a.get(0).animateMode);
        assertEquals("3 2 1", a.get(0).animateTarget.act);
        assertEquals(MovementType.idle, a.get(1).moveType);
        assertEquals("front_leader_idle", a.get(1).target);
        assertEquals("self checkable false", a.get(2).target + " " + a.get(2).creatureProperty + " " + a.get(2).creatureValue);
        assertEquals("", a.get(3).target);
        assertEquals("a, b", a.get(4).target);
        assertEquals("2234 98", a.get(5).pos.toString());
        assertEquals(228, (int) a.get(6).value);
        assertEquals("johnny", a.get(7).target);
        // "dest x backwards [50]" sets flag and keeps 50 as the value.
        assertTrue(a.get(8).flag);
        assertEquals(50, (int) a.get(8).value);
        assertEquals(ActionDest.left, a.get(9).dest);
        // "animate die times [1][default]" gives mode times, 1 pass, and the act "default".
        assertEquals(LastFrameType.times, a.get(10).animateMode);
        assertEquals(1, (int) a.get(10).value);
        assertEquals("default", a.get(10).animateTarget.act);
        assertEquals(22, (int) a.get(11).value);
        // A bare idle gets the value 1.
        assertEquals(1, (int) a.get(12).value);
        assertEquals(AlphaType.value, a.get(13).alphaType);
        assertEquals(128, (int) a.get(13).value);
        assertEquals(AlphaType.Default, a.get(14).alphaType);
        assertEquals(ActPosType.real, a.get(15).posType);
        assertEquals("-5 7", a.get(15).pos.toString());
        // actIndex is -1 after parsing, so no action of the new list has started yet.
        assertEquals(-1, acting.actIndex);
    }

    @Test
    public void anUnknownActionAbortsTheParseWhileAnArgumentErrorOnlyLogs() {
        acting.parse("xy [1 2], idle");
        try {
            // jump is not an action, so the whole parse throws IllegalStateException.
            acting.parse("xy [3 4], jump [5], idle");
            fail();
        } catch (IllegalStateException expected) {
        }
        // The list from "xy [1 2], idle" survives the aborted parse.
        assertEquals("xy idle", types());
        // An unknown sound, a non-numeric shaky_cam argument and item keep [hammer] only log; all
        // four actions are kept, and the sound stays null.
        acting.parse("sound [no_such_sound], system shaky_cam [x], item keep [hammer], idle");
        assertEquals("sound system item idle", types());
        assertNull(acting.actions.get(0).sound);
        // A blank script returns null and leaves the previous four actions in place.
        assertNull(acting.parse(" "));
        assertEquals(4, acting.actions.size());
    }
}
