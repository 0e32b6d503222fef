/*
 * One method turns a streak count into an int multiplier.
 */
package game.api;

public interface ComboScorer {
    int getMultiplier(int streak);
}
