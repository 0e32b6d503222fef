/*
 * A fixed reward table built once when the class loads; callers read the shared list directly by
 * index.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The seven days' gifts, index 0 = day 1: days 1 to 6 give coins (type -1), day 7 one rocket.
 */
public class DailyRewards {
    public static class Reward {
        public int type;
        public int amount;

        Reward(int type, int amount) {
            this.type = type;
            this.amount = amount;
        }
    }

    public static final List<Reward> rewards = new ArrayList<Reward>();

    static {
        // Amounts grow by 100 per day, so day 1 gives 100 and day 6 gives 600.
        for (int day = 1; day <= 6; day++) rewards.add(new Reward(-1, 100 * day));
        rewards.add(new Reward(3, 1));
    }
}
