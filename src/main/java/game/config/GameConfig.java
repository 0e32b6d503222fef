/*
 * Holds game-wide settings: a fixed tile gap and board size, plus tunable numbers and strings.
 * Each tunable value is read once through Main.platform by a string key, with a literal given as
 * the second argument. tileColor maps a tile background id to a hex color string, with one shared
 * color for any id it does not list.
 */
package game.config;

import com.Main;

import e.d.a.x.k;

public class GameConfig {

    public final static k
            tileGap = new k(10, 10),
            boardSize = new k(660, 660);

    /**
     * All these lookups happen once, during static initialisation, so Main.platform must be set
     * before GameConfig is first used, and any later change on the platform side is not seen.
     */
    public static final int starSkillAmount = Main.platform.getInt("AMOUNT_STAR_SKILL", 2);
    public static final int swapSkillAmount = Main.platform.getInt("AMOUNT_SWAP_SKILL", 3);
    public static final int boomSkillAmount = Main.platform.getInt("AMOUNT_BOOM_SKILL", 1);
    public static final int rocketSkillAmount = Main.platform.getInt("AMOUNT_ROCKET_SKILL", 1);
    public static final int dragDropItemAmount = Main.platform.getInt("AMOUNT_DRAG_DROP_ITEM", 3);
    /**
     * The key looked up for starSkillBonus is spelled BONUS_START_SKILL; whatever supplies the
     * value must use exactly this string.
     */
    public static final int starSkillBonus = Main.platform.getInt("BONUS_START_SKILL", 2);
    public static final int swapSkillBonus = Main.platform.getInt("BONUS_SWAP_SKILL", 2);
    public static final int boomSkillBonus = Main.platform.getInt("BONUS_BOOM_SKILL", 2);
    public static final int rocketSkillBonus = Main.platform.getInt("BONUS_ROCKET_SKILL", 2);


    public static final int scoreFactor = Main.platform.getInt("FACTOR_SCORE", 10);

    /**
     * The only value here read through getFloat.
     */
    public static final float runRocketTime = Main.platform.getFloat("TIME_RUN_ROCKET", 1.25f);

    public static final int goldWatchAds = Main.platform.getInt("GOLD_WATCH_ADS", 2000);
    public static final int goldRewardWin = Main.platform.getInt("GOLD_REWARD_WIN", 200);

    public static final int multiNAdsWinPopup = Main.platform.getInt("MULTI_N_ADS_WIN_POPUP", 5);
    public static final int multiNAdsDaily = Main.platform.getInt("MULTI_N_ADS_DAILY", 2);

    public static final int freeTurnTicketWheel = Main.platform.getInt("FREE_TURN_TICKET_WHEEL", 3);
    public static final int freeTurnTicketWheelAds = Main.platform.getInt("FREE_TURN_TICKET_WHEEL_ADS", 1);
    public static final int fullscreenShowTime = Main.platform.getInt("TIME_SHOW_FULLSCREEN", 60);
    /**
     * Five entries, with -1 only at index 3.
     */
    public static final int[] signs = {1, 1, 1, -1, 1};
    /**
     * Six codes in this fixed order, so any code that indexes into the array depends on that
     * order.
     */
    public static final String[] languageCodes = {"vi", "kr", "jp", "en", "pt", "in"};

    public static final String hostUrl = Main.platform.getString("HOST", "https://api.game.example/mzl-ldb");

    /**
     * Unlike the values returned by tileColor, this default wraps the hex color in square
     * brackets.
     */
    public static final String goldColorMark = Main.platform.getString("COLOR_MARK_GOLD", "[#FFDB31]");
    /**
     * The key is camel case rather than upper case and must be matched exactly.
     */
    public static final int unitDropMatch = Main.platform.getInt("unitDrop0Match", 1);

    public static final int showBanner = Main.platform.getInt("SHOW_BANNER", 0);


    /**
     * A string switch compares with equals, so ids must match exactly, including case, and a null
     * id throws a NullPointerException. Only bg_tile_v1_1 through bg_tile_v1_19 have their own
     * colors, e.g. "bg_tile_v1_3" returns "#6ACFFF". Any other id, such as bg_tile_v1_20, falls to
     * the default.
     */
    public static String tileColor(String id) {
        switch (id) {
            case "bg_tile_v1_1":
                return "#FF358C";
            case "bg_tile_v1_2":
                return "#B8FFA3";
            case "bg_tile_v1_3":
                return "#6ACFFF";
            case "bg_tile_v1_4":
                return "#AD96FF";
            case "bg_tile_v1_5":
                return "#FF7164";
            case "bg_tile_v1_6":
                return "#E6BEFF";
            case "bg_tile_v1_7":
                return "#FFDAB7";
            case "bg_tile_v1_8":
                return "#FF9C97";
            case "bg_tile_v1_9":
                return "#CFCAC1";
            case "bg_tile_v1_10":
                return "#F0FF81";
            case "bg_tile_v1_11":
                return "#67FFC0";
            case "bg_tile_v1_12":
                return "#FFE3C5";
            case "bg_tile_v1_13":
                return "#7224CB";
            case "bg_tile_v1_14":
                return "#FFEAA9";
            case "bg_tile_v1_15":
                return "#9BD9FF";
            case "bg_tile_v1_16":
                return "#FFD6A0";
            case "bg_tile_v1_17":
                return "#FFC38F";
            case "bg_tile_v1_18":
                return "#ACC7FF";
            case "bg_tile_v1_19":
                return "#72FF7E";
            default:
                return "#FFB1D3";
        }
    }

}
