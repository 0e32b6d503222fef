/*
 * JUnit tests that drive the board screen through the console. startGame writes a save chosen by
 * the running test's name before the base class starts the game. Each test then taps and drags at
 * screen coordinates, waits game time and checks tiles, slots, HUD labels, session values and what
 * platform() recorded as printed. tiles() and slots() turn the board and slots into strings so
 * whole states compare in one assertion.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.Writer;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;

import com.GameTestBase;

import app.board.BoosterSlot;
import app.policy.MatchFinder;
import app.popup.PausePopup;
import app.popup.VictoryPopup;
import app.screen.BaseGame;
import app.wheel.BoardScreen;
import e.d.a.Console;
import e.d.a.z.a.i;
import e.d.a.z.a.k.d_2;
import game.skill.drop.ItemPool;

/** Jobs 17-36: the board played through the console, from a save with the tutorial done (or a tutorial rank). */
public class BoardJobsTest extends GameTestBase {
    /**
     * 25 counts in row order joined by "_", five per row, the same form tiles() builds. The 9s sit
     * at (3,1), (3,3), (4,0), (4,2) and (4,4), and (2,2) holds 1 between two 2s.
     */
    static final String BOARD = "5_6_5_6_5_6_5_3_5_6_7_2_1_2_7_8_9_3_9_8_9_8_9_8_9";

    static {
        // Set in a static block so the properties exist before startGame runs; the banner check in
        // the first test relies on SHOW_BANNER.
        System.setProperty("SHOW_BANNER", "1");
        System.setProperty("TIME_SHOW_FULLSCREEN", "0");
    }

    /**
     * Lets startGame read the name of the test about to run.
     */
    @Rule public TestName name = new TestName();

    /** Writes the save the test starts from: tutorial rank 9 (done) unless the test is a tutorial one. */
    @Override @Before public void startGame() throws Exception {
        String n = name.getMethodName();
        // placementTutorial tests get rank 1, skillTutorial tests get 8 and all others get 9.
        int rank = n.startsWith("placementTutorial") ? 1 : n.startsWith("skillTutorial") ? 8 : 9;
        prefs = Files.createTempDirectory("prefs");
        Properties p = new Properties();
        // Only rank 9 gets BOARD as its token and music on; the tutorial ranks start with an empty
        // token and music off.
        p.setProperty("save", "{\"profile\":{\"level\":1,\"language\":\"en\",\"nickname\":\"P\",\"coins\":1500,\"colorA\":2,"
                + "\"colorB\":3,\"colorC\":1,\"colorD\":1,\"unlocked\":[1,2,-1,1,1],\"lives\":1,\"notes\":\"\",\"uniqueId\":7,"
                + "\"token\":\"" + (rank == 9 ? BOARD : "") + "\",\"version\":" + rank + ",\"stage\":1,\"musicOn\":" + (rank == 9)
                + ",\"soundOn\":true}}");
        // A new temp directory for each test, written before the game starts.
        try (Writer w = Files.newBufferedWriter(prefs.resolve("mergezilla_puzzle.properties"))) { p.store(w, null); }
        // Runs only after the save file is written.
        super.startGame();
    }

    GameSession session() { return GameSession.getInstance(); }

    BoardScreen screen() { return BoardScreen.instance; }

    GameBoard board() { return screen().game; }

    app.game2.GameScreen hud() { return board().controllers.getPrimary(); }

    String tiles() {
        StringBuilder b = new StringBuilder();
        // Puts "_" before every count but the first; empty cells show as negative counts, which
        // settled() looks for as "-".
        for (BoosterSlot[] r : board().tiles) for (BoosterSlot t : r) b.append(b.length() > 0 ? "_" : "").append(t.count);
        return b.toString();
    }

    String slots() {
        StringBuilder b = new StringBuilder();
        // Locked slots print "L" and the others print their value, so "1 2 -1 1 1" lists five
        // slots.
        for (app.board.NumberSlot s : board().slots) b.append(s.locked ? "L" : s.getValue()).append(' ');
        return b.toString().trim();
    }

    void play() {
        tap("ic_play");
        waitFor(3);
    }

    void waitUntil(java.util.function.BooleanSupplier ok) {
        // At most 80 checks 0.5 s apart, so after 40 s it gives up and the assertion that follows
        // reports the failure.
        for (int j = 0; j < 80 && !ok.getAsBoolean(); j++) waitFor(0.5f);
    }

    /** Waits for the victory (or fail) popup and its count animation. */
    VictoryPopup victory() {
        VictoryPopup vp = VictoryPopup.getInstance();
        // Ready once the popup is on dialogLayer and its home button is enabled.
        waitUntil(() -> vp.getParent() == screen().dialogLayer && vp.homeButton.getTouchable() == i.enabled);
        waitFor(0.5f);
        return vp;
    }

    /**
     * Cells are 130 apart, so tapCell(2, 0) taps at 100, 590.
     */
    void tapCell(int r, int c) { console.command("tap " + (100 + 130 * c) + " " + (330 + 130 * r)); }

    /** Drags the current number so that it shows over the cell (it is drawn above the finger). */
    void dropOn(int r, int c) { console.command("drag 499 1041 " + (100 + 130 * c) + " " + (420 + 130 * r)); }

    /** Drags a skill icon so that its image (drawn 70 px above the finger) covers the cell. */
    void skillOn(String icon, int r, int c) {
        // where comes from the base class and gives the icon's on-screen point.
        float[] at = where(icon);
        // skillOn for cell (2, 2) ends at 390, 690.
        console.command("drag " + at[0] + " " + at[1] + " " + (130 + 130 * c) + " " + (430 + 130 * r));
    }

    /** No hole and no group of three on the board (searched only once no hole is left: the game's moves use the search). */
    boolean settled() {
        if (tiles().contains("-")) return false;
        for (int r = 0; r < 5; r++) for (int c = 0; c < 5; c++) {
            // A group of 3 or more fails, and so does a count of 0 or below, since collectMatches
            // leaves matched empty for it.
            MatchFinder.collectMatches(board().tiles, r, c, board().tiles[r][c].count);
            if (MatchFinder.matched.d >= 3 || board().tiles[r][c].count <= 0) return false;
        }
        return true;
    }

    /** The board settles (the last row scan runs 0.25 s after the refill) and the saved board is the one shown. */
    void assertSettled() {
        // Both conditions must hold together, then one more second passes before the assertions.
        waitUntil(() -> !board().animating && settled());
        waitFor(1);
        assertTrue(tiles(), settled());
        // Checked after the wait, so the last save has run.
        assertEquals(tiles(), session().getSavedTiles());
        assertFalse(board().animating);
    }

    @Test
    public void boardShowsSavedTilesSlotsHudAndBanner() {
        play();
        assertEquals(BOARD, tiles());
        assertEquals("1 2 -1 1 1", slots());
        // Exactly one slot, index 4, is touchable before any move.
        for (int j = 0; j < 5; j++) assertEquals(j == 4 ? i.enabled : i.disabled, board().slots[j].getTouchable());
        String s = look();
        // The coin label carries colour markup, so the checked text includes the "[#FFDB31]"
        // prefix.
        assertTrue(s, s.contains("\"[#FFDB31]1500\"") && s.contains("\"0 / [#FFDB31]1\"") && s.contains("icon_rocket"));
        assertEquals("1", screen().boomCountLabel.F0().toString());
        assertEquals("2", screen().starCountLabel.F0().toString());
        assertEquals("1", hud().leftLevelLabel.F0().toString());
        assertTrue(platform().printed.contains("banner shown"));
    }

    @Test
    public void dragPlacesNumberOrSendsItBack() {
        play();
        // y 150 is outside the range the cell taps use (330 to 850), so the number goes back and
        // nothing changes.
        console.command("drag 499 1041 360 150");
        waitFor(1);
        assertEquals(BOARD, tiles());
        assertEquals("1 2 -1 1 1", slots());
        dropOn(4, 4);
        assertEquals(10, board().tiles[4][4].count);
        // replaceAll("9$", "10") changes only the last count, the 9 at (4, 4).
        assertEquals(BOARD.replaceAll("9$", "10"), session().getSavedTiles());
        // After a placement, "1 2 -1 1 1" must read "L 1 2 -1 1".
        assertEquals("L 1 2 -1 1", slots());
        assertEquals(-100, session().getSlots()[0]);
        assertEquals(2, session().getStreakA());
        assertEquals(2, session().getStreakB());
    }

    @Test
    public void tapPlacesNumber() {
        play();
        tapCell(2, 0);
        // The placed 1 adds to the 7 at (2, 0), giving 8.
        assertEquals(8, board().tiles[2][0].count);
        assertEquals("L 1 2 -1 1", slots());
        assertEquals(tiles(), session().getSavedTiles());
    }

    @Test
    public void usedSlotStaysHiddenWhenBoardIsEnteredAgain() {
        play();
        tapCell(2, 0);
        tap("icon_pause");
        tap("ic_home");
        play();
        // After going home and back, the used slot is still locked and hidden while the next one
        // shows.
        assertTrue(board().slots[0].locked);
        assertFalse(board().slots[0].isVisible());
        assertTrue(board().slots[1].isVisible());
    }

    @Test
    public void mergeDropsRefillsAndCascades() {
        play();
        // The placed 1 turns the 1 at (2, 2) into a 2 beside two 2s, so a group of three merges.
        tapCell(2, 2);
        assertNotEquals(BOARD, tiles());
        assertSettled();
        assertNotEquals(BOARD, session().getSavedTiles());
    }

    @Test
    public void mergeScoresAndKeepsBest() {
        play();
        tapCell(2, 2);
        // the placed 2 joins two 2s: 2 x (3 - 1) x 10
        assertEquals("40", hud().scoreLabel.F0().toString());
        assertEquals(40, session().getBestScore());
        // After 6 s of cascades the best may have grown past 40.
        waitFor(6);
        long best = session().getBestScore();
        assertTrue(best >= 40);
        assertEquals("" + best, hud().bestScoreLabel.F0().toString());
        // After the reset, adding points below the best must leave the best unchanged.
        hud().reset();
        hud().addPoints(1, 2);
        assertEquals(best, session().getBestScore());
    }

    @Test
    public void cascadeFillsComboAndBar() {
        play();
        tapCell(2, 2);
        // Waits until the cascade has grown the progress bar.
        waitUntil(() -> hud().progressBar.L() > 0);
        assertTrue(hud().progress >= 2);
        // The label shows progress over a goal of 1, with markup before the goal.
        assertEquals(hud().progress + " / [#FFDB31]1", hud().comboCountLabel.F0().toString());
    }

    @Test
    public void levelCompleteX5AndNext() {
        play();
        tapCell(2, 2);
        VictoryPopup vp = victory();
        assertEquals(screen().dialogLayer, vp.getParent());
        assertTrue(platform().printed.contains("event nlevel_complete_2"));
        // The quoted text matches a label by its text in look()'s output.
        tap("\"x5\"");
        assertTrue(platform().printed.contains("rewarded ad"));
        waitFor(1);
        tap("ic_next");
        waitFor(4);
        assertNull(vp.getParent());
        // The x5 path adds 1000 on top of the 200 that levelCompleteHome also receives, giving
        // 2700.
        assertEquals(1500 + 200 + 1000, session().getGold());
        assertEquals(2, session().getLevel());
        assertEquals("2", hud().leftLevelLabel.F0().toString());
        assertTrue(platform().printed.contains("interstitial ad"));
    }

    @Test
    public void levelCompleteHome() {
        play();
        tapCell(2, 2);
        victory();
        tap("ic_home");
        waitFor(1);
        assertTrue(look().contains("HomeScreen"));
        assertEquals(1700, session().getGold());
        play();
        assertEquals("2", hud().leftLevelLabel.F0().toString());
        // Back on the board at level 2, the combo goal reads 2 and the bar starts empty.
        assertEquals("0 / [#FFDB31]2", hud().comboCountLabel.F0().toString());
        assertEquals(0, hud().progressBar.L(), 0);
    }

    @Test
    public void gameOverAndRestart() {
        play();
        // With four slots consumed, the placement at (4, 4) is the last move and the level fails.
        for (int j = 0; j < 4; j++) board().slots[j].consume();
        tapCell(4, 4);
        victory();
        assertFalse(VictoryPopup.getInstance().isWonOf(VictoryPopup.getInstance()));
        assertEquals(screen().dialogLayer, VictoryPopup.getInstance().getParent());
        assertTrue(platform().printed.contains("event nlevel_failed_1"));
        assertFalse(session().isGameInProgress());
        assertEquals(0, session().getSlots()[4]);
        // Level and points are changed before the restart so the assertions below show the restart
        // resets them to 1 and 0.
        session().setLevel(3);
        hud().points = 40;
        tap("ic_restart");
        waitFor(3);
        // The restart loads a fixed level-1 board, not BOARD.
        assertEquals("1_4_3_1_4_2_4_1_3_2_4_5_1_2_1_5_2_3_1_5_5_4_3_5_3", tiles());
        assertEquals(tiles(), session().getSavedTiles());
        assertTrue(session().isGameInProgress());
        assertEquals(1, hud().level);
        assertEquals(1, session().getLevel());
        assertEquals(0, hud().points);
        assertEquals(i.enabled, screen().getTouchable());
    }

    @Test
    public void pauseAndContinue() {
        play();
        tap("icon_pause");
        waitFor(1);
        PausePopup pp = PausePopup.getOrCreate();
        assertEquals(screen().dialogLayer, pp.getParent());
        // While paused, the skill bar is disabled; Continue enables it again.
        assertEquals(i.disabled, screen().skillBar.getTouchable());
        tap("\"Continue\"");
        waitFor(1);
        assertNull(pp.getParent());
        assertEquals(i.enabled, screen().skillBar.getTouchable());
    }

    @Test
    public void skillPaysChargeThenGoldThenAd() {
        play();
        // A goal of 99 keeps the merges during this test from ending the level.
        hud().goal = 99;
        skillOn("icon_boom", 2, 2);
        // The first use spends the one boom charge and leaves gold at 1500.
        assertEquals(0, session().getBoomCharges());
        assertEquals("0", screen().boomCountLabel.F0().toString());
        assertEquals(1500, session().getGold());
        waitUntil(() -> screen().getTouchable() == i.enabled && !board().animating);
        skillOn("icon_boom", 0, 0);
        // With no charge left, the second use takes gold from 1500 to 0.
        assertEquals(0, session().getGold());
        waitUntil(() -> screen().getTouchable() == i.enabled && !board().animating);
        skillOn("icon_boom", 0, 0);
        // With neither charge nor gold, the third use opens the ads popup, and watching gives 2000
        // gold.
        assertEquals(screen().dialogLayer, app.popup.AdsPopup.getInstance().getParent());
        tap("\"Watch\"");
        waitFor(2);
        assertEquals(2000, session().getGold());
    }

    @Test
    public void boomClearsCrossAndRefills() {
        play();
        // Dropping the boom icon at 360, 150, away from the cells, keeps the charge and the board
        // and removes the dragged image.
        console.command("drag 625 992 360 150");
        assertEquals(1, session().getBoomCharges());
        assertEquals(BOARD, tiles());
        assertNull(screen().skillImage.getParent());
        skillOn("icon_boom", 2, 2);
        // The target cell is emptied to −1 before the refill.
        assertEquals(-1, board().tiles[2][2].count);
        assertSettled();
    }

    @Test
    public void starClearsOneTile() {
        play();
        // a refill that makes a group must not end the level before the placement below
        hud().goal = 99;
        skillOn("icon_star", 3, 1);
        assertEquals(1, session().getStarCharges());
        // the 9 is gone and the 2 above it fell into its place
        assertEquals(2, board().tiles[3][1].count);
        assertSettled();
        waitUntil(() -> screen().getTouchable() == i.enabled);
        // the next placement joins the two 2s beside it and raises the tile to 3
        board().loadTiles("10_11_12_13_14_15_16_17_18_19_20_2_1_2_21_22_23_24_25_26_27_28_29_30_31");
        board().slots[4].setValue(1);
        tapCell(2, 2);
        waitFor(1);
        assertEquals(3, board().tiles[2][2].count);
    }

    @Test
    public void rocketClearsEveryTileOfThatNumber() {
        play();
        // the target is the first 9 in row order
        skillOn("icon_rocket", 3, 1);
        assertEquals(0, session().getRocketCharges());
        assertTrue(look().contains("RocketActor"));
        int[][] nines = {{3, 1}, {3, 3}, {4, 0}, {4, 2}, {4, 4}};
        // Steps one frame at a time, at most 300 frames, until the 9 at (4, 4) is hit.
        for (int j = 0; j < 300 && board().tiles[4][4].count == 9; j++) console.step(Console.FRAME);
        for (int[] c : nines) assertTrue(board().tiles[c[0]][c[1]].count <= 0);
        // five 9s: 9 x (5 - 1) x 10
        assertEquals(360, hud().score);
        assertSettled();
    }

    @Test
    public void swapExchangesNextTwoNumbers() {
        play();
        tap("icon_swap");
        // Swapping two equal numbers, 1 and 1, leaves the slots as they were.
        assertEquals("1 2 -1 1 1", slots());
        // Once slot 3 holds 3, a swap turns "1 2 -1 3 1" into "1 2 -1 1 3".
        board().slots[3].setValue(3);
        tap("icon_swap");
        assertEquals("1 2 -1 1 3", slots());
        assertEquals(1, session().getSwapCharges());
        for (int j = 0; j < 4; j++) board().slots[j].consume();
        waitFor(1);
        tap("icon_swap");
        // With the other four slots consumed, the swap count stays at 1.
        assertEquals(1, session().getSwapCharges());
    }

    /**
     * Total charges over all four skills, so any one of them rising counts.
     */
    int charges() { return session().getBoomCharges() + session().getStarCharges() + session().getSwapCharges() + session().getRocketCharges(); }

    @Test
    public void bonusTileGivesSkillCharge() {
        play();
        hud().goal = 99;
        int before = charges();
        // Three increments of streak B come before the tap; the loop below then looks for a tile
        // whose type is above 0.
        for (int j = 0; j < 3; j++) session().incrementStreakB();
        tapCell(2, 2);
        waitUntil(() -> screen().getTouchable() == i.enabled && !board().animating);
        for (BoosterSlot[] row : board().tiles) for (BoosterSlot t : row) if (t.type > 0) {
            // make the bonus tile's two neighbours one more than it, and place +1 on it
            int r = t.row, c = t.col, v = t.count + 1;
            // Uses the left neighbour, or the right one in column 0, and the one above, or below
            // in row 0.
            for (BoosterSlot n : new BoosterSlot[] {board().tiles[r][c == 0 ? 1 : c - 1], board().tiles[r == 0 ? 1 : r - 1][c]})
                n.assign(v, BaseGame.asset().getRegion(GameBoard.bgTileName(1, v)), 0);
            board().slots[4].setValue(1);
            tapCell(r, c);
        }
        waitUntil(() -> charges() > before);
        assertEquals(before + 1, charges());
        // the icon that flew is back in the pool at its own size
        for (d_2 item : ItemPool.getInstance().items) assertEquals(1, item.H(), 0);
        // with all ten icons in flight, a dropped bonus tile still gives its charge
        for (int j = 0; j < 10; j++) ItemPool.getInstance().acquireItem();
        board().tiles[0][0].type = 2;
        board().dropListener.onDrop(board().tiles[0][0]);
        assertEquals(before + 2, charges());
        for (d_2 item : ItemPool.getInstance().items) ItemPool.getInstance().releaseItem(item);
    }

    @Test
    public void placementTutorialTakesOnlyTheShownCell() {
        play();
        assertTrue(look().contains("\"Drag the number onto the board\""));
        // A drop on a cell other than the shown one keeps the intro dialog open.
        dropOn(0, 0);
        waitFor(1);
        assertEquals(screen(), screen().introDialog.getParent());
        assertEquals("1_4_3_1_4_2_4_1_3_2_3_5_2_1_2_5_2_3_1_5_5_4_3_5_3", tiles());
        // (2, 3) is the shown cell, so the intro closes and the level is won.
        dropOn(2, 3);
        assertNull(screen().introDialog.getParent());
        victory();
        tap("ic_next");
        waitFor(5);
        // The rank goes from 1 to 2, and the next tutorial board loads with the intro open again.
        assertEquals(2, session().getRank());
        assertEquals(screen(), screen().introDialog.getParent());
        assertEquals("1_4_3_1_4_2_4_1_3_2_2_3_1_2_1_5_2_3_1_5_5_4_3_5_3", tiles());
    }

    @Test
    public void skillTutorialUnlocksRocketAndFinishes() {
        play();
        assertTrue(session().isTutorialDone());
        // At rank 8 the rocket icon is hidden at first and shows after 6 s.
        assertFalse(screen().rocketIcon.isVisible());
        waitFor(6);
        assertTrue(screen().rocketIcon.isVisible());
        skillOn("icon_rocket", 2, 2);
        assertEquals(0, session().getRocketCharges());
        waitFor(3);
        assertSettled();
    }
}
