/*
 * Picks a tile value for a board cell and counts turns.
 */
package game.policy.api;

import e.d.a.x.k;
import app.board.BoosterSlot;

public interface MergePolicy {
    void reset();

    int chooseTile(k range, k cell, BoosterSlot[][] grid, int freeRollLimit);

    void advanceTurn();
}
