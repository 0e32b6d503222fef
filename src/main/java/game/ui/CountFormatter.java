/*
 * Shortens a count with a truncated K, M or B suffix, e.g. 1999 gives 1K and 2500000 gives 2M.
 */
package game.ui;

public class CountFormatter {

    public static String formatCount(long count) {
        if (count < 1000) return "" + count;
        if (count > 999999999) return count / 1000000000 + "B";
        if (count >= 1000000) return count / 1000000 + "M";
        return count / 1000 + "K";
    }

}
