/*
 * Rolls the value of the next spawned tile, with a periodic chance of a higher tier. lastPick
 * keeps the latest result, so a call with useLast repeats it without counting a turn.
 */
package game.policy.impl;

import game.policy.api.SpawnPolicy;

public class RandomSpawnPolicy implements SpawnPolicy {
    public int turnsWithoutHighTier = 0;
    public int lastPick = 1;

    @Override
    public int chooseValue(int maxUnit, int rollCount, int bombs, boolean useLast) {
        if (useLast) {
            return lastPick;
        }

        turnsWithoutHighTier++;
        if (maxUnit == 1) {
            // floor(random * 7 + 4) yields 4 through 10.
            lastPick = (int) Math.floor(Math.random() * 7 + 4);
            return lastPick;
        }

        // From the sixth fresh roll on, about half the calls use the high-tier table and reset the
        // counter.
        if (turnsWithoutHighTier > 5 && ((int) Math.floor(Math.random() * 100)) % 2 == 0) {
            turnsWithoutHighTier = 0;
            int rand = (int) Math.floor(Math.random() * 100 + 1);
            // Tiers are tested from 10 down, and the first threshold the roll exceeds wins: with
            // maxUnit 15, a roll of 96 gives 10, 60 gives 6, and 50 falls through to 5.
            if (rand > threshold(maxUnit, 10)) {
                lastPick = 10;
                return lastPick;
            }
            if (rand > threshold(maxUnit, 9)) {
                lastPick = 9;
                return lastPick;
            }
            if (rand > threshold(maxUnit, 8)) {
                lastPick = 8;
                return lastPick;
            }
            if (rand > threshold(maxUnit, 7)) {
                lastPick = 7;
                return lastPick;
            }
            if (rand > threshold(maxUnit, 6)) {
                lastPick = 6;
                return lastPick;
            }
            if (rand > 42) {
                lastPick = 5;
                return lastPick;
            }
            if (rand > 25) {
                lastPick = 4;
                return lastPick;
            }
            lastPick = 3;
            return lastPick;
        }

        // A normal roll gives 3 for 91..100, 2 for 61..90 and 1 for 1..60, that is 10%, 30% and
        // 60%.
        int baseRand = (int) Math.floor(Math.random() * 100 + 1);
        if (baseRand > 90) {
            lastPick = 3;
            return lastPick;
        }
        if (baseRand > 60) {
            lastPick = 2;
            return lastPick;
        }
        lastPick = 1;
        return lastPick;
    }

    // Value a roll of 1..100 must exceed to spawn the given tier.
    public int threshold(int maxUnit, int tier) {
        // The bands are maxUnit below 20, 20 to 29, and 30 or more.
        switch (tier) {
            case 10:
                return maxUnit < 20 ? 95 : maxUnit < 30 ? 97 : 99;
            case 9:
                return maxUnit < 20 ? 87 : maxUnit < 30 ? 92 : 96;
            case 8:
                return maxUnit < 20 ? 80 : maxUnit < 30 ? 87 : 91;
            case 7:
                return maxUnit < 20 ? 70 : maxUnit < 30 ? 80 : 75;
            case 6:
                return maxUnit < 20 ? 57 : maxUnit < 30 ? 70 : 67;
            default:
                return 50;
        }
    }
}
