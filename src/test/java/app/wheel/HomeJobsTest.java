/*
 * End-to-end tests of the home screen: rename, settings, shop, coin ad, daily gift, wheel, rank
 * and saved progress. A free port is found once and HOST points at it. Each test gets a fresh
 * LeaderboardServer there, which is stopped afterwards, so its records start empty. The helpers
 * read the text dump from look(): `shows` looks for a quoted text, and `touchable` checks whether
 * an item's line ends in " touch". The tests rely on the starting state: 1500 gold, the name
 * Player0679, English, and ads that are ready and watched.
 */
package app.wheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.FileReader;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import app.data.DailyRewards;
import app.game.GameSession;
import app.leaderboard.LeaderboardServer;
import app.popup.AdsPopup;
import app.popup.Popup;
import app.popup.RankPopup;
import app.popup.ShopPopup;
import app.screen.BaseGame;
import com.GameTestBase;
import com.Main;
import game.ui.CalendarUtil;

public class HomeJobsTest extends GameTestBase {
    static int port;
    LeaderboardServer server;

    @BeforeClass
    public static void host() throws Exception {
        // Port 0 picks a free port; try-with-resources closes the socket, so the port is left open
        // for LeaderboardServer.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        System.setProperty("HOST", "http://127.0.0.1:" + port + "/ldb");
    }

    @Before
    public void serve() throws Exception {
        server = new LeaderboardServer(port);
    }

    @After
    public void stop() {
        // Stopping with no delay releases the port for the next test's server.
        server.http.stop(0);
    }

    static GameSession gs() {
        return GameSession.getInstance();
    }

    boolean shows(String text) {
        return look().contains("\"" + text + "\"");
    }

    boolean touchable(String shown) {
        // The first dump line with the name between spaces decides; a name that is not on screen
        // fails the test.
        for (String line : look().split("\n")) if (line.contains(" " + shown + " ")) return line.endsWith(" touch");
        throw new AssertionError(shown + " not on screen");
    }

    /** Counts the runs of a popup's close callback, keeping what it does. */
    static int[] countCloses(Popup p) {
        // A one-element array lets the lambda change the count.
        int[] runs = {0};
        Runnable close = p.onClose;
        p.onClose = () -> {
            runs[0]++;
            // The original callback still runs, so the popup closes as usual.
            close.run();
        };
        return runs;
    }

    @Test
    public void startShowsHome() {
        // "[#FFDB31]" is the colour markup in front of the gold label, which starts at 1500.
        assertTrue(shows("Player0679") && shows("[#FFDB31]1500") && shows("Biggest number"));
        assertEquals("en", Main.idLanguage);
        assertTrue(BaseGame.asset().getMusic("bg_music").isPlaying());
    }

    @Test
    public void playShowsBoard() {
        tap("ic_play");
        waitFor(2);
        assertTrue(look().contains("BoardScreen"));
    }

    @Test
    public void pauseHomeReturnsRefreshedHome() {
        gs().markTutorialDone();
        tap("ic_play");
        waitFor(2);
        gs().setGold(4321);
        tap("icon_pause");
        tap("ic_home");
        assertTrue(shows("[#FFDB31]4321"));
        // After pause and home, the new gold shows and the home buttons take touches again.
        assertTrue(touchable("ic_play") && touchable("ic_rename"));
    }

    @Test
    public void progressSurvivesRestart() throws Exception {
        tap("ic_rename");
        console.command("type Bob");
        tap("bg_coin_1");
        // Watching the coin ad adds 2000, so gold becomes 1500 + 2000 = 3500.
        tap("\"Watch\"");
        // Pausing writes the save into the prefs properties file, which is read back next.
        console.command("pause");
        Properties p = new Properties();
        try (FileReader r = new FileReader(prefs.resolve("mergezilla_puzzle.properties").toFile())) {
            p.load(r);
        }
        String json = p.getProperty(com.DesktopLauncher.SAVE_KEY);
        assertTrue(json, json.contains("\"nickname\":\"Bob\"") && json.contains("\"coins\":3500"));
        // Restarting loads that save, so the name and gold come back.
        startGame();
        assertTrue(shows("Bob") && shows("[#FFDB31]3500"));
    }

    @Test
    public void renameSetsNameAndUploadsDefaultRecord() {
        tap("ic_rename");
        console.command("type Bob");
        assertTrue(shows("Bob"));
        assertEquals("Bob", gs().getNickname());
        // The uploaded default record has "MergeZilla" as its first field, not the new nickname.
        assertEquals("MergeZilla", server.records.get(gs().getPlayerId())[0]);
    }

    @Test
    public void renameIgnoresEmptyAndLongNamesAndCancel() {
        tap("ic_rename");
        console.command("type ");
        tap("ic_rename");
        // An empty name, a 12-letter name and a cancel each leave the name unchanged and upload
        // nothing.
        console.command("type ABCDEFGHIJKL");
        tap("ic_rename");
        console.command("cancel");
        assertTrue(shows("Player0679") && touchable("ic_rename"));
        assertTrue(server.records.isEmpty());
    }

    @Test
    public void defaultRecordOnlyOnNewBiggestNumber() {
        // A biggest number of 1 is not a new best, so nothing is uploaded; 7 is, and it triggers
        // the default record.
        gs().updateBiggestNumber(1);
        assertTrue(server.records.isEmpty());
        gs().updateBiggestNumber(7);
        assertEquals(7, gs().getBiggestNumber());
        assertEquals("MergeZilla", server.records.get(gs().getPlayerId())[0]);
    }

    @Test
    public void settingsOpensAndCloses() {
        tap("ic_setting");
        // While settings is open, its own button no longer takes touches.
        assertTrue(look().contains("SettingPopup") && !touchable("ic_setting"));
        tap("ic_x");
        waitFor(1);
        assertFalse(look().contains("SettingPopup"));
        assertTrue(touchable("ic_setting"));
    }

    @Test
    public void soundAndMusicToggle() {
        tap("ic_setting");
        tap("ic_sound_on");
        tap("ic_music_on");
        assertTrue(Main.iSound.isSoundOff() && Main.iSound.isMusicOff());
        assertFalse(BaseGame.asset().getMusic("bg_music").isPlaying());
        assertTrue(platform().printed.contains("sound off"));
        tap("ic_x");
        waitFor(1);
        tap("ic_setting");
        // Reopened settings shows the off icons, so the toggles were kept.
        assertTrue(where("ic_sound_off") != null && where("ic_music_off") != null);
        tap("ic_music_off");
        assertTrue(BaseGame.asset().getMusic("bg_music").isPlaying());
    }

    @Test
    public void shopBuysBoosterOrOffersAd() {
        tap("ic_shop");
        tap("\"800\"");
        // The 800 booster takes gold from 1500 to 700 and the star charges to 4.
        assertEquals(700, gs().getGold());
        assertEquals(4, gs().getStarCharges());
        assertTrue(shows("4") && shows("[#FFDB31]700"));
        tap("\"2000\"");
        // At 700 gold the 2000 item offers an ad instead; watching it gives 700 + 2000 = 2700 gold
        // and one rocket charge.
        tap("\"Watch\"");
        waitFor(1);
        assertEquals(2700, gs().getGold());
        assertEquals(1, gs().getRocketCharges());
        // Counting starts now, so only the back button's close is counted.
        int[] closes = countCloses(ShopPopup.getShopPopup());
        tap("back_btn");
        waitFor(1);
        assertEquals(1, closes[0]);
        assertFalse(look().contains("ShopPopup"));
        assertTrue(shows("[#FFDB31]2700") && touchable("ic_shop"));
    }

    @Test
    public void shopFromPauseShowsNewCountOnBoard() {
        gs().markTutorialDone();
        tap("ic_play");
        waitFor(2);
        tap("icon_pause");
        tap("\"Shop\"");
        tap("\"800\"");
        tap("back_btn");
        tap("\"Continue\"");
        // The board's star count label shows the booster bought from the pause menu.
        assertEquals("4", BoardScreen.instance.starCountLabel.F0().toString());
    }

    @Test
    public void coinPanelAdGivesGold() {
        tap("bg_coin_1");
        int[] closes = countCloses(AdsPopup.getInstance());
        tap("ic_x");
        waitFor(1);
        assertEquals(1, closes[0]);
        tap("bg_coin_1");
        // The wrapped close ran once; the reopened popup offers 2000, giving 3500.
        assertTrue(shows("Watch a video to get 2000 coins"));
        tap("\"Watch\"");
        waitFor(1);
        assertEquals(3500, gs().getGold());
        assertTrue(platform().printed.contains("rewarded ad"));
        assertFalse(look().contains("AdsPopup"));
        assertTrue(shows("[#FFDB31]3500") && touchable("bg_coin_1"));
    }

    @Test
    public void adNotReadyShowsNoticeAndGivesNothing() {
        platform().adsReady = false;
        tap("bg_coin_1");
        tap("\"Watch\"");
        // With ads not ready, Watch opens the AdsPopup2 notice instead of an ad.
        assertTrue(look().contains("AdsPopup2"));
        tap("\"OK\"");
        waitFor(1);
        assertFalse(look().contains("AdsPopup2"));
        platform().adsReady = true;
        tap("\"Watch\"");
        waitFor(1);
        // Gold stays at the starting 1500.
        assertEquals(1500, gs().getGold());
        assertTrue(touchable("bg_coin_1"));
    }

    @Test
    public void adNotWatchedToTheEndGivesNoGold() {
        // An ad that is not watched to the end closes the popup with no reward.
        platform().adsWatched = false;
        tap("bg_coin_1");
        tap("\"Watch\"");
        waitFor(1);
        assertEquals(1500, gs().getGold());
        assertFalse(look().contains("AdsPopup"));
    }

    /** Today's key in the daily gift (Monday 1 ... Sunday 7) and how much of its reward the player has. */
    static int key() {
        int d = CalendarUtil.dayOfWeek();
        // dayOfWeek counts Sunday as 1, so Sunday maps to 7 and Monday (2) to 1; Wednesday (4)
        // gives 3.
        return d == 1 ? 7 : d - 1;
    }

    static long owned(DailyRewards.Reward r) {
        // Type 3 rewards are counted in rocket charges, and every other type in gold.
        return r.type == 3 ? gs().getRocketCharges() : gs().getGold();
    }

    @Test
    public void dailyGiftClaimAndDoubleByAd() {
        // The rewards list is indexed from 0, so key k uses entry k - 1.
        DailyRewards.Reward r = DailyRewards.rewards.get(key() - 1);
        long before = owned(r);
        tap("ic_daily");
        tap("\"Get\"");
        // Claimed keys are stored as one string joined by "_", such as "_3".
        assertTrue(Arrays.asList(gs().getClaimedKeys().split("_")).contains("" + key()));
        assertEquals(before + r.amount, owned(r));
        waitFor(2);
        tap("\"Get x2\"");
        waitFor(1);
        // The claim added one amount and the ad added two more, for before + 3 × amount.
        assertEquals(before + 3 * r.amount, owned(r));
        waitFor(5);
        tap("ic_x");
        waitFor(1);
        // frame_blue takes touches again once the gift popup is closed.
        assertTrue(shows("[#FFDB31]" + gs().getGold()) && touchable("frame_blue"));
        // the doubled reward is not offered again today
        tap("ic_daily");
        assertFalse(shows("Get x2"));
    }

    @Test
    public void dailyGiftClaimedTodayGivesNothingMoreAndAdNotReady() {
        gs().setClaimedKeys("_" + key());
        gs().setGiftWeek(CalendarUtil.week());
        gs().setWeekStartClaimed(true);
        platform().adsReady = false;
        tap("ic_daily");
        // Today's key is already claimed, so Get is not touchable and tapping it changes nothing.
        assertFalse(touchable("\"Get\""));
        tap("\"Get\"");
        tap("\"Get x2\"");
        // With ads not ready, "Get x2" opens the notice and leaves the keys and gold unchanged.
        assertTrue(look().contains("AdsPopup2"));
        assertEquals("_" + key(), gs().getClaimedKeys());
        assertEquals(1500, gs().getGold());
    }

    @Test
    public void dailyGiftOnMondayStartsANewWeek() {
        Date real = CalendarUtil.today;
        // The fixed day is a Monday, so key() is 1 and reward entry 0 applies.
        CalendarUtil.today = new GregorianCalendar(2026, Calendar.DECEMBER, 14).getTime();
        DailyRewards.Reward r = DailyRewards.rewards.get(0);
        long before = owned(r);
        // last week's Monday and Tuesday were claimed; the Tuesday visit cleared the Monday flag
        gs().setClaimedKeys("_1_2");
        gs().setWeekStartClaimed(false);
        tap("ic_daily");
        assertTrue(touchable("\"Get\""));
        // No doubling is offered before the day's claim.
        assertFalse(shows("Get x2"));
        tap("\"Get\"");
        assertEquals(before + r.amount, owned(r));
        CalendarUtil.today = real;
    }

    @Test
    public void dailyGiftInANewWeekWithoutItsMonday() {
        Date real = CalendarUtil.today;
        CalendarUtil.today = new GregorianCalendar(2026, Calendar.DECEMBER, 16).getTime();
        // last week's Wednesday was claimed, and this week's Monday was skipped
        gs().setGiftWeek(CalendarUtil.week() - 1);
        gs().setClaimedKeys("_3");
        tap("ic_daily");
        assertTrue(touchable("\"Get\""));
        CalendarUtil.today = real;
    }

    /**
     * The wheel's possible payouts; any gold won by a spin must be one of them.
     */
    static final List<Long> WHEEL = Arrays.asList(100L, 200L, 150L, 1000L, 500L, 320L, 300L, 1500L);

    @Test
    public void wheelSpinsForTicketAndPaysReward() throws Exception {
        // Ticket days are indexed by day minus 2: Monday (2) is slot 0, and Sunday, mapped to 8,
        // is slot 6.
        int today = CalendarUtil.dayOfWeek() == 1 ? 8 : CalendarUtil.dayOfWeek();
        assertEquals(today, gs().getTicketDays()[today - 2]);
        tap("ic_wheel");
        tap("ic_tutorial_spin");
        assertTrue(shows("You get 3 free spins every day"));
        tap("\"OK\"");
        // Three tickets are shown; one spin leaves "x2".
        assertTrue(shows("x3"));
        tap("\"Spin\"");
        // Twelve seconds cover the spin until the reward popup appears.
        waitFor(12);
        assertTrue(shows("x2") && look().contains("RewardSpinPopup"));
        long won = gs().getGold() - 1500;
        assertTrue("won " + won, WHEEL.contains(won));
        tap("\"Accept\"");
        waitFor(2);
        assertTrue(look(), shows("" + gs().getGold()));
        tap("back_btn");
        assertTrue(shows("[#FFDB31]" + gs().getGold()) && touchable("frame_purple"));
        console.command("pause");
        startGame();
        // A restart in the same week keeps the 2 tickets left and does not refill them.
        assertEquals(2, gs().getWheelTickets());
        // a start in a later week gives the day's tickets again, also when its first day was skipped
        gs().setTicketWeek(CalendarUtil.week() - 1);
        console.command("pause");
        startGame();
        // Setting the ticket week one back makes the restart refill to 3.
        assertEquals(3, gs().getWheelTickets());
    }

    @Test
    public void wheelWithoutTicketSpinsAfterAd() {
        gs().setWheelTickets(0);
        tap("ic_wheel");
        // With no tickets, "x1" offers an ad for one spin; watching it spins and pays, and the
        // tickets stay at 0.
        tap("\"x1\"");
        assertTrue(shows("Watch a video to get 1 spins"));
        tap("\"Watch\"");
        waitFor(12);
        assertTrue(WHEEL.contains(gs().getGold() - 1500));
        assertEquals(0, gs().getWheelTickets());
    }

    @Test
    public void rankShowsLeaderboard() {
        // Another player with 90 points ranks above the player, whose rank label then reads "2".
        server.records.put(5L, new Object[] {"A", 90L});
        tap("ic_rank");
        tap("back_btn");
        // A name with "&" checks that the label keeps the text as it is, at x 182 and y 1080.
        gs().setNickname("Tom & Jo");
        tap("ic_rank");
        waitFor(1);
        String s = look();
        assertTrue(s, s.contains("\"A\"") && s.contains("\"90\"") && s.contains("\"2\" [82,") && s.contains("\"Tom & Jo\" [182,1080 "));
        // Opening the rank screen uploads the player's record with the current nickname.
        assertEquals("Tom & Jo", server.records.get(gs().getPlayerId())[0]);
        int[] closes = countCloses(RankPopup.getInstance());
        tap("back_btn");
        waitFor(1);
        assertEquals(1, closes[0]);
        assertFalse(look().contains("RankTile"));
        assertTrue(touchable("ic_rank"));
    }
}
