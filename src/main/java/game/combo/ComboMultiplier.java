package game.combo;

import game.api.ComboScorer;

import java.util.HashMap;
import java.util.Map;

public class ComboMultiplier implements ComboScorer {

    public Map<Integer, Integer> multipliers = new HashMap<>();

    public ComboMultiplier() {
        for (int i = 1; i <= 10; i++) {
            multipliers.put(i, i);
        }
    }

    // Every full ten in the streak raises the multiplier by one, up to 10.
    @Override
    public int getMultiplier(int streak) {
        // Streak 25 gives amp 2 and multiplier 3; streaks of 100 or more find no key and fall back
        // to 10.
        int amp = streak / 10;
        if (amp == 0) return 1;
        return multipliers.get(amp + 1) == null ? multipliers.get(10) : multipliers.get(amp + 1);
    }
}
