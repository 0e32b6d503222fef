/*
 * Picks the next spawn value from the top unit, roll count and bombs.
 */
package game.policy.api;

public interface SpawnPolicy {
    int chooseValue(int maxUnit, int rollCount, int bombs, boolean useLast);
}
