/*
 * Player state kept in the save: level, coins, counters, settings and per-week markers. create
 * gives a new player's values, several of them taken from GameConfig. fillDefaults repairs only
 * uniqueId, nickname, token and slots, and runs after each load through SaveData.fixup. create
 * leaves the week and day markers at 0.
 */
package app.data.model;

import game.config.GameConfig;

public class PlayerProfile {
    public int level;
    public long lastSeen;
    public String language;
    public String nickname;

    public long coins;
    public int colorA;
    public int colorB;
    public int colorC;
    public int colorD;

    public int wins;
    public int losses;
    public int spins;
    /**
     * Seven entries, all zero at the start.
     */
    public int[] slots;
    public int[] unlocked;
    public int lives;
    public String notes;
    public long uniqueId;
    public String token;
    public int version;
    public int stage;

    public boolean musicOn;
    public boolean soundOn;
    public boolean vibrate;

    // CalendarUtil's week of the daily gift's claimed keys (notes) and of the wheel's ticket days
    // (slots), and the day whose daily gift was doubled by an ad.
    public int giftWeek;
    public int ticketWeek;
    public int doubledDay;

    public static PlayerProfile create() {
        PlayerProfile profile = new PlayerProfile();
        profile.language = "en";
        profile.nickname = "Player0679";
        profile.lastSeen = 0;
        profile.lives = 1;
        profile.coins = 1500;
        profile.level = 1;
        profile.stage = 1;
        profile.notes = "";
        // colorA to colorD start from GameConfig's star, swap, boom and rocket amounts.
        profile.colorA = GameConfig.starSkillAmount;
        profile.colorB = GameConfig.swapSkillAmount;
        profile.colorC = GameConfig.boomSkillAmount;
        profile.colorD = GameConfig.rocketSkillAmount;
        profile.wins = 0;
        profile.losses = 0;
        profile.slots = new int[]{0, 0, 0, 0, 0, 0, 0};
        profile.spins = 0;
        // The upper bits hold currentTimeMillis shifted left by 20. The mask keeps the low 19 bits
        // of nanoTime plus its sign bit, and bit 19 stays zero. For example, millis 1 and nanoTime
        // 5 give 1048576 | 5 = 1048581.
        profile.uniqueId = (System.currentTimeMillis() << 20) | (System.nanoTime() & 0x800000000007ffffL);
        profile.token = "";
        profile.version = 1;
        profile.musicOn = false;
        profile.soundOn = true;
        profile.vibrate = false;
        // Refers to the GameConfig.signs array itself, not a copy, so a change to one shows in the
        // other.
        profile.unlocked = GameConfig.signs;
        return profile;
    }

    public void fillDefaults() {
        // Only a zero id is replaced, using the same formula as create.
        if (uniqueId == 0) uniqueId = (System.currentTimeMillis() << 20) | (System.nanoTime() & 0x800000000007ffffL);
        if (nickname == null) nickname = "player";
        if (token == null) token = "";
        if (slots == null) slots = new int[]{0, 0, 0, 0, 0, 0, 0};
    }
}
