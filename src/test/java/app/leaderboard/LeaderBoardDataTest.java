/*
 * Tests the rank screen against a local HTTP server that answers every request with the status and
 * body held in two static fields. `host` starts the server on a free loopback port and points the
 * HOST property at it. `rank` sets the reply, opens the rank popup, records the screen dump and
 * closes the popup again. The test checks three fallbacks: an empty list, an error status and an
 * unreadable body. It also checks a good reply sorted by score, and a server that is gone.
 */
package app.leaderboard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;

import org.junit.BeforeClass;
import org.junit.Test;

import com.GameTestBase;
import com.sun.net.httpserver.HttpServer;

import app.game.GameSession;

/** The rank screen against a server that answers what the test sets. */
public class LeaderBoardDataTest extends GameTestBase {
    static HttpServer http;
    static int status;
    static String body;

    @BeforeClass
    public static void host() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler reads status and body at request time, so whatever the latest rank call
        // stored is what the next request gets.
        http.createContext("/", ex -> {
            byte[] b = body.getBytes();
            ex.sendResponseHeaders(status, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        http.start();
        System.setProperty("HOST", "http://127.0.0.1:" + http.getAddress().getPort() + "/ldb");
    }

    String rank(int status, String body) {
        LeaderBoardDataTest.status = status;
        LeaderBoardDataTest.body = body;
        tap("ic_rank");
        // One second lets the request finish and the list be drawn before the dump is taken.
        waitFor(1);
        String s = look();
        // Closing returns to home, so each rank call starts from the same screen.
        tap("back_btn");
        waitFor(1);
        return s;
    }

    @Test
    public void rankSortsAnswerAndKeepsUserRowOnBadOnes() {
        for (String s : new String[] {rank(200, "[]"), rank(500, "[]"), rank(200, "not json")}) {
            assertFalse(s, s.contains("RankTile"));
            // Each fallback screen has no tiles but still shows the label "50" at x 82.
            assertTrue(s, s.contains("\"50\" [82,"));
        }
        long me = GameSession.getInstance().getPlayerId();
        String s = rank(200, "[{\"id\":1,\"score\":10,\"name\":\"Low\"},{\"id\":" + me
                + ",\"score\":70,\"name\":\"Me\"},{\"id\":2,\"score\":90,\"name\":\"High\"}]");
        // Scores 90, 70 and 10 must appear as High, Me, Low whatever their order in the reply.
        assertTrue(s, s.indexOf("\"High\"") < s.indexOf("\"Me\"") && s.indexOf("\"Me\"") < s.indexOf("\"Low\""));
        // The player's 70 is second of three, so the rank label at x 82 reads "2".
        assertTrue(s, s.contains("\"2\" [82,"));
        // With the server stopped, the next request cannot connect.
        http.stop(0);
        s = rank(200, "");
        // A failed request leaves no tiles, and the rank label still reads "2".
        assertTrue(s, s.contains("\"2\" [82,") && !s.contains("RankTile"));
    }
}
