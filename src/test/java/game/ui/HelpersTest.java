/*
 * Pins two formatting rules: counts above 999 shrink to K, M or B by dropping the remainder, and
 * tile art names cycle through twenty variants.
 */
package game.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.game.GameBoard;

/** The small rules the labels and tiles rest on: count abbreviations and the tile art's wrap. */
public class HelpersTest {
    @Test
    public void countsAreAbbreviatedByTruncation() {
        assertEquals("999", CountFormatter.formatCount(999));
        // 1999 becomes 1K, not 2K, because the remainder is dropped.
        assertEquals("1K", CountFormatter.formatCount(1999));
        assertEquals("1M", CountFormatter.formatCount(1500000));
        assertEquals("2B", CountFormatter.formatCount(2000000000L));
    }

    @Test
    public void tileArtWrapsIntoTwentyVariants() {
        assertEquals("bg_tile_v1_20", GameBoard.bgTileName(1, 20));
        // 21 wraps back to 1, so the variants run from 1 to 20.
        assertEquals("bg_tile_v1_1", GameBoard.bgTileName(1, 21));
    }
}
