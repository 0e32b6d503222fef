/*
 * Root object of the saved game, holding the profile, stats and a history list. create builds a
 * fresh one. fixup repairs a loaded one by filling each null part with defaults, then lets profile
 * and stats fix themselves.
 */
package app.data;

import app.data.model.PlayerProfile;
import app.data.model.Stats;
import app.data.persist.Persistable;

import java.util.ArrayList;
import java.util.List;

public class SaveData implements Persistable<SaveData> {
    public PlayerProfile profile;
    public Stats stats;
    /**
     * This field is transient, and fixup gives it an empty list whenever it arrives null.
     */
    public transient List<List<Integer>> history;

    public static SaveData create() {
        SaveData data = new SaveData();
        data.profile = PlayerProfile.create();
        data.stats = Stats.create();
        data.history = new ArrayList<>();
        return data;
    }

    @Override
    public void fixup() {
        if (profile == null) profile = PlayerProfile.create();
        profile.fillDefaults();
        if (stats == null) stats = Stats.create();
        if (history == null) history = new ArrayList<>();
        stats.fixup();
    }
}
