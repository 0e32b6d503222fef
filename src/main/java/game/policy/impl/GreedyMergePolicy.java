/*
 * Chooses the value for a tile placed at a board cell, and steers toward a merge while free rolls
 * remain. chooseTile reads the row and column from cell.c and cell.d and the value range from
 * range.c and range.d. Once rollCount reaches freeRollLimit, or the board already holds a match,
 * it picks a value that equals none of the left, right and lower neighbours. Otherwise it tries to
 * complete a match beside the left, right or lower neighbour, in that order, and falls back to the
 * smallest neighbour value. rollCount grows only through advanceTurn and goes back to 0 in reset,
 * and a count of -1 marks an empty slot.
 */
package game.policy.impl;

import e.d.a.a0.a;
import e.d.a.x.k;
import app.board.BoosterSlot;
import game.config.GameConfig;
import game.policy.api.MergePolicy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GreedyMergePolicy implements MergePolicy {
    public int rollCount = 0;

    @Override
    public void reset() {
        rollCount = 0;
    }

    @Override
    public int chooseTile(k range, k cell, BoosterSlot[][] grid, int freeRollLimit) {
        int row = (int) cell.c;
        int col = (int) cell.d;

        // With freeRollLimit 3, any call made after three advanceTurn calls since reset takes the
        // random path.
        if (rollCount >= freeRollLimit) {
            return randomAvailable(grid, row, col, (int) range.c, (int) range.d);
        }

        // When any slot is already matched, the value avoids its neighbours instead of setting up
        // another match.
        if (hasMatch(grid)) {
            return randomAvailable(grid, row, col, (int) range.c, (int) range.d);
        }

        // Example: with (2,0) and (2,1) both 3 and the tile going to (2,2), matchLeft sees val 3
        // at (2,1) and 3 again at (2,0), so it returns 3, which gives (2,1) two equal neighbours.
        int result = matchLeft(grid, row, col);
        if (result == -1) {
            result = matchRight(grid, row, col);
        }
        if (result == -1) {
            result = matchBelow(grid, row, col);
        }

        if (result == -1) {
            result = fallbackValue(grid, row, col);
        }

        return result;
    }

    @Override
    public void advanceTurn() {
        rollCount++;
    }

    public final boolean hasMatch(BoosterSlot[][] grid) {
        for (int i = 0; i < grid.length; i++) {
            // The inner bound also uses grid.length, so the grid is read as square.
            for (int j = 0; j < grid.length; j++) {
                if (isMatchedAt(grid, i, j)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A slot is matched when at least two of its upper, left, right and lower neighbours hold the
     * same count, and an empty slot never matches. The bounds checks stop at index 4, so the board
     * is taken as 5 by 5.
     */
    public final boolean isMatchedAt(BoosterSlot[][] grid, int row, int col) {
        int value = grid[row][col].count;
        if (value == -1) {
            return false;
        }
        int matches = 0;

        if (row - 1 >= 0 && grid[row - 1][col].count == grid[row][col].count) {
            matches++;
        }
        if (col - 1 >= 0 && grid[row][col - 1].count == grid[row][col].count) {
            matches++;
        }
        if (col + 1 <= 4 && grid[row][col + 1].count == grid[row][col].count) {
            matches++;
        }
        if (row + 1 <= 4 && grid[row + 1][col].count == grid[row][col].count) {
            matches++;
        }

        return matches >= 2;
    }

    /**
     * matchBelow, matchLeft and matchRight each look at one neighbour of the cell. Each returns
     * that neighbour's value if an equal slot already sits beside it, further out or to either
     * side, because placing that value would then give the neighbour two matches. They return -1
     * otherwise, including when the neighbour is off the board or empty.
     */
    public final int matchBelow(BoosterSlot[][] grid, int row, int col) {
        if (row + 1 > 4) {
            return -1;
        }
        if (grid[row + 1][col].count == -1) {
            return -1;
        }

        int val = grid[row + 1][col].count;
        if (row + 2 <= 4 && grid[row + 2][col].count == val) {
            return grid[row + 2][col].count;
        }
        if (col - 1 >= 0 && grid[row + 1][col - 1].count == val) {
            return grid[row + 1][col - 1].count;
        }
        if (col + 1 <= 4 && grid[row + 1][col + 1].count == val) {
            return grid[row + 1][col + 1].count;
        }

        return -1;
    }

    public final int matchLeft(BoosterSlot[][] grid, int row, int col) {
        if (col - 1 < 0) {
            return -1;
        }
        if (grid[row][col - 1].count == -1) {
            return -1;
        }

        int val = grid[row][col - 1].count;
        if (col - 2 >= 0 && grid[row][col - 2].count == val) {
            return grid[row][col - 2].count;
        }
        if (row - 1 >= 0 && grid[row - 1][col - 1].count == val) {
            return grid[row - 1][col - 1].count;
        }
        if (row + 1 <= 4 && grid[row + 1][col - 1].count == val) {
            return grid[row + 1][col - 1].count;
        }

        return -1;
    }

    public final int matchRight(BoosterSlot[][] grid, int row, int col) {
        if (col + 1 >= 5) {
            return -1;
        }
        if (grid[row][col + 1].count == -1) {
            return -1;
        }

        int val = grid[row][col + 1].count;
        if (col + 2 <= 4 && grid[row][col + 2].count == val) {
            return grid[row][col + 2].count;
        }
        if (row - 1 >= 0 && grid[row - 1][col + 1].count == val) {
            return grid[row - 1][col + 1].count;
        }
        if (row + 1 <= 4 && grid[row + 1][col + 1].count == val) {
            return grid[row + 1][col + 1].count;
        }

        return -1;
    }

    /**
     * Returns the lowest non-empty value among the left, right and lower neighbours, or 1 when all
     * of them are off the board or empty; for example, neighbours 4, empty and 2 give 2.
     */
    public final int fallbackValue(BoosterSlot[][] grid, int row, int col) {
        List<Integer> available = new ArrayList<>();

        if (col - 1 >= 0 && grid[row][col - 1].count != -1) {
            available.add(grid[row][col - 1].count);
        }
        if (col + 1 <= 4 && grid[row][col + 1].count != -1) {
            available.add(grid[row][col + 1].count);
        }
        if (row + 1 <= 4 && grid[row + 1][col].count != -1) {
            available.add(grid[row + 1][col].count);
        }

        return available.size() > 0 ? Collections.min(available) : 1;
    }

    // Picks a value in [min, max] that differs from the left, right and lower neighbours; a side
    // past the board's edge holds no value to match.
    public final int randomAvailable(BoosterSlot[][] grid, int row, int col, int min, int max) {
        a<Integer> options = new a<>();
        int left = col - 1;
        int right = col + 1;
        int bottom = row + 1;

        for (int value = min; value <= max; value++) {
            int clearSides = 0;
            if (left < 0 || grid[row][left].count != value) {
                clearSides++;
            }
            if (right > 4 || grid[row][right].count != value) {
                clearSides++;
            }
            if (bottom > 4 || grid[bottom][col].count != value) {
                clearSides++;
            }
            if (clearSides == 3) {
                options.b(value);
            }
        }

        if (options.d > 0) {
            options.u();
            return options.get(0);
        }

        // Reached only when every value in [min, max] equals a neighbour. The result is at least
        // min and below max minus GameConfig.unitDropMatch, and it may repeat a neighbour.
        return (int) Math.floor(Math.random() * (max - min - GameConfig.unitDropMatch) + min);
    }
}
