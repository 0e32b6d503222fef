/*
 * Results live in static fields shared by every caller, and each collectMatches call clears and
 * refills matched, pendingColumns and pendingMoves. The results of one search are therefore gone
 * once the next search runs. Tiles are compared by count only.
 */
package app.policy;

import app.board.BoosterSlot;
import e.d.a.a0.a;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The match search: the tiles joined to a start tile through equal neighbours, ring by ring.
 */
public class MatchFinder {
    /** The matched tiles, start tile first. */
    public static final a<BoosterSlot> matched = new a<BoosterSlot>();
    /** Columns (second grid index) that lost tiles and must drop and refill. */
    public static final Set<Integer> pendingColumns = new LinkedHashSet<Integer>();
    /** The outermost ring's depth: animateMoves moves one ring per step. */
    public static int pendingMoves;

    public static void markColumn(BoosterSlot t) {
        // The set drops repeats and keeps columns in the order they were first marked.
        pendingColumns.add(t.col);
    }

    /**
     * Breadth-first from g[row][col] over the four neighbours holding value: each tile gets its
     * ring as index and the tile it was reached from as anchor.
     */
    public static void collectMatches(BoosterSlot[][] g, int row, int col, int value) {
        matched.clear();
        pendingColumns.clear();
        pendingMoves = 0;
        // A value of 0 or below returns with all three results empty, so such a tile never
        // matches, not even itself.
        if (value <= 0) return;
        BoosterSlot start = g[row][col];
        start.index = 0;
        matched.b(start);
        markColumn(start);
        // matched grows while this loop walks it, so it acts as the search queue, and tiles added
        // during the walk are visited later.
        for (int i = 0; i < matched.d; i++) {
            BoosterSlot t = matched.get(i);
            int[][] around = {{t.row - 1, t.col}, {t.row + 1, t.col}, {t.row, t.col - 1}, {t.row, t.col + 1}};
            for (int[] p : around) {
                // Each row's own length is checked, so neighbours off the grid are skipped even
                // when rows differ in length.
                if (p[0] < 0 || p[1] < 0 || p[0] >= g.length || p[1] >= g[p[0]].length) continue;
                BoosterSlot n = g[p[0]][p[1]];
                if (n.count != value || matched.g(n, true)) continue;
                n.index = t.index + 1;
                n.anchor.j(t.row, t.col);
                // Rings are visited in order, so the last assignment is the deepest ring. For
                // example, a start with one equal neighbour, which has one more equal neighbour,
                // ends with 2.
                pendingMoves = n.index;
                matched.b(n);
                markColumn(n);
            }
        }
    }

    /** The largest number on the board. */
    public static int maxValue(BoosterSlot[][] g) {
        int max = 0;
        // A board whose counts are all 0 or below gives 0.
        for (BoosterSlot[] r : g) for (BoosterSlot t : r) max = Math.max(max, t.count);
        return max;
    }
}
