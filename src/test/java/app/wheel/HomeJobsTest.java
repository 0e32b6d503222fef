package app.wheel;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.GameTestBase;

public class HomeJobsTest extends GameTestBase {
    @Test
    public void startShowsHome() {
        String s = look();
        assertTrue(s, s.contains("\"Player0679\""));
    }

    @Test
    public void playShowsBoard() {
        tap("ic_play");
        waitFor(2);
        assertTrue(look().contains("BoardScreen"));
    }
}
