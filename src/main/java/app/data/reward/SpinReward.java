/*
 * Fixed table of the eight wheel rewards, built once in a static block and keyed 1 to 8. Each
 * reward's index is its key minus one.
 */
package app.data.reward;

import java.util.HashMap;

public class SpinReward {

    public static HashMap<Integer, SpinReward> REWARDS;

    static {
        REWARDS = new HashMap<>();
        REWARDS.put(1, create("spin_coin_2", 0, 100, "100", 2000));
        REWARDS.put(2, create("spin_coin_2", 1, 200, "200", 2000));
        REWARDS.put(3, create("spin_coin_2", 2, 150, "150", 1000));
        REWARDS.put(4, create("spin_coin_4", 3, 1000, "1k", 1000));
        REWARDS.put(5, create("spin_coin_3", 4, 500, "500", 1000));
        REWARDS.put(6, create("spin_coin_3", 5, 320, "320", 1000));
        REWARDS.put(7, create("spin_coin_3", 6, 300, "300", 1000));
        REWARDS.put(8, create("spin_coin_4", 7, 1500, "1k5", 1000));
    }

    public int index;
    public int amount;
    /**
     * Short text for the amount, so 1000 shows as "1k" and 1500 as "1k5".
     */
    public String label;
    /**
     * The eight chance values add up to 10000: two at 2000 and six at 1000.
     */
    public int chance;
    public String iconRegion;

    public static SpinReward create(String region, int index, int amount, String label, int chance) {
        SpinReward r = new SpinReward();
        r.iconRegion = region;
        r.index = index;
        r.amount = amount;
        r.chance = chance;
        r.label = label;
        return r;
    }
}
