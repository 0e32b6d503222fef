/*
 * Tests the game's board rules against the running game from GameTestBase, because grid loads its
 * tiles into the live BoardScreen board. RandomSpawnPolicy and GreedyMergePolicy are checked for
 * the values they return, MatchFinder for what its static fields hold after one collectMatches
 * call, and ComboMultiplier for its steps and cap.
 */
package game.policy.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.GameTestBase;

import app.board.BoosterSlot;
import app.game.GameBoard;
import app.policy.MatchFinder;
import app.wheel.BoardScreen;
import e.d.a.x.k;
import game.combo.ComboMultiplier;

/** The rules the board rests on: spawn and merge policies, match search, combo multiplier. */
public class PoliciesTest extends GameTestBase {
    /**
     * Reads 25 underscore-separated values into the shared board, replacing whatever it held, and
     * returns that board's tiles.
     */
    BoosterSlot[][] grid(String code) {
        GameBoard b = BoardScreen.instance.game;
        b.loadTiles(code);
        return b.tiles;
    }

    @Test
    public void spawnRollsByTurnAndMaxUnit() {
        RandomSpawnPolicy p = new RandomSpawnPolicy();
        for (int j = 0; j < 5; j++) {
            // A first argument of 2 keeps rolls within 1..3, and a call whose last argument is
            // true is expected to give the value just rolled.
            int v = p.chooseValue(2, 0, 0, false);
            assertTrue(v >= 1 && v <= 3);
            assertEquals(v, p.chooseValue(2, 0, 0, true));
        }
        for (int j = 0; j < 100; j++) {
            int v = p.chooseValue(1, 0, 0, false);
            assertTrue(v >= 4 && v <= 10);
        }
        // threshold rises with its second argument, and the test expects 99 at (35, 10).
        assertTrue(p.threshold(15, 9) < p.threshold(15, 10) && p.threshold(35, 10) == 99);
    }

    @Test
    public void mergePolicyHelpsUntilItsLimit() {
        BoosterSlot[][] g = grid("4_4_1_7_8_2_3_5_6_9_1_2_3_4_5_6_7_8_9_1_2_3_4_5_6");
        GreedyMergePolicy p = new GreedyMergePolicy();
        k cell = new k(0, 2);
        // two 4s on the left: the helping value completes three
        assertEquals(4, p.chooseTile(new k(1, 9), cell, g, 1));
        // After advanceTurn the test expects twenty draws never to give 4, 7 or 5.
        p.advanceTurn();
        for (int j = 0; j < 20; j++) {
            int v = p.chooseTile(new k(1, 9), cell, g, 1);
            assertTrue(v >= 1 && v <= 9 && v != 4 && v != 7 && v != 5);
        }
        // in the corner only the 3 to the right is beside it, so 4 is the one value left
        assertEquals(4, p.chooseTile(new k(3, 4), new k(4, 0), g, 1));
        // reset clears the turn, so the refusal to help that follows comes from the board alone.
        p.reset();
        // with a match already on the board it does not help
        g = grid("4_4_1_7_8_2_3_5_6_9_1_2_3_4_5_6_7_8_9_1_2_2_2_5_6");
        assertNotEquals(4, p.chooseTile(new k(1, 9), cell, g, 1));
    }

    @Test
    public void matchSearchRingsAnchorsAndColumns() {
        BoosterSlot[][] g = grid("1_2_2_9_8_7_6_2_9_8_7_2_2_9_8_7_6_5_4_3_2_1_3_5_6");
        // The 2 at [0][1] belongs to five connected 2s within the first fifteen values; the lone 2
        // that starts the last five values is not connected to them, so five are matched.
        MatchFinder.collectMatches(g, 0, 1, 2);
        assertEquals(5, MatchFinder.matched.d);
        assertEquals(g[0][1], MatchFinder.matched.first());
        assertEquals(4, MatchFinder.pendingMoves);
        assertEquals(4, g[2][1].index);
        assertEquals("2.0,2.0", g[2][1].anchor.c + "," + g[2][1].anchor.d);
        assertEquals("[1, 2]", MatchFinder.pendingColumns.toString());
        // 9 is the largest value in the grid.
        assertEquals(9, MatchFinder.maxValue(g));
        MatchFinder.collectMatches(g, 4, 4, 6);
        // The 6 at [4][4] has no equal neighbour, so only that cell is collected.
        assertEquals(1, MatchFinder.matched.d);
    }

    @Test
    public void comboMultiplierGrowsPerTenAndCaps() {
        ComboMultiplier m = new ComboMultiplier();
        // One step per full ten: 9 gives 1, 25 gives 3, and 150 would give 16 but is capped at 10.
        assertEquals(1, m.getMultiplier(9));
        assertEquals(3, m.getMultiplier(25));
        assertEquals(10, m.getMultiplier(150));
    }
}
