/*
 * Submits the player's best score to the game server and turns the server's reply into a ranking.
 * uploadRecord sends the id, URL-encoded nickname and best score as query parameters, with the
 * shared singleton as the callback. The reply arrives in onSuccess, which builds one Entry per
 * element using its "id", "score" and "name" keys, sorts them best-first and hands numbered
 * RankTile objects to RankPopup. uploadDefaultRecord sends the same request with a fixed name and
 * only logs the outcome.
 */
package app.leaderboard;

import game.config.GameConfig;
import app.game.GameSession;
import app.game2.Placeholder;
import app.popup.RankPopup;
import app.game.ui.RankTile;
import app.asset.JsonClient;
import app.asset.JsonClient.JsonCallback;
import e.d.a.a0.a;
import e.d.a.a0.m;
import e.d.a.a0.n;
import e.d.a.g_2;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LeaderBoardData implements JsonCallback {
    public static final LeaderBoardData instance = new LeaderBoardData();

    public static LeaderBoardData getInstance() {
        return instance;
    }

    public JsonClient client = new JsonClient();

    @Override
    public void onSuccess(String data) {
        n root = new m().q(data);
        List<Entry> entries = new ArrayList<>();
        for (n entry: root) {
            entries.add(Entry.of(entry.p("id").k(), entry.p("score").k(), entry.p("name").n()));
        }
        // The sort puts higher scores first and is stable, so tied scores keep the server's order.
        Collections.sort(entries);
        a<RankTile> results = new a<>();
        for (Entry entry: entries) {
            // indexOf compares by identity because Entry does not override equals, so each rank is
            // the sorted position plus one. For example, scores 50 and 80 give 80 rank 1 and 50
            // rank 2.
            results.b(RankTile.create(entry.playerId, entries.indexOf(entry)+1, entry.score, entry.playerName));
        }

        g_2.a.g(() -> RankPopup.getInstance().populateRanking(results));

    }

    @Override
    public void onError(int errorCode) {
        System.out.println("error code: " + errorCode);
    }

    public a<RankTile> uploadRecord() {
        a<RankTile> ret = new a<>();
        // Encoding the nickname as UTF-8 keeps spaces and symbols from breaking the query string.
        String requestUrl = String.format("/record?userId=%d&name=%s&score=%d", GameSession.getInstance().getPlayerId(),
                URLEncoder.encode(GameSession.getInstance().getNickname(), StandardCharsets.UTF_8), GameSession.getInstance().getBestScore());

        client.getJson(GameConfig.hostUrl, requestUrl, Placeholder.class, this);
        return ret;
    }

    public void uploadDefaultRecord() {
        String requestUrl = String.format("/record?userId=%d&name=%s&score=%d", GameSession.getInstance().getPlayerId(),
                "MergeZilla", GameSession.getInstance().getBestScore());

        client.getJson(GameConfig.hostUrl, requestUrl, Placeholder.class, new JsonCallback<Placeholder>() {
            @Override
            public void onSuccess(String data) {
                System.out.println("update data completed " + data);
            }

            @Override
            public void onError(int errorCode) {
                g_2.a.c("updateDate - LeaderBoardData.java", "update data failed");
            }
        });
    }


    public static class Entry implements Comparable<Entry> {
        public long playerId;
        public Long score;
        public String playerName;

        public static Entry of(long playerId, long score, String playerName) {
            Entry entry = new Entry();
            entry.playerId = playerId;
            entry.score = score;
            entry.playerName = playerName;
            return entry;
        }

        // Highest score first
        @Override
        public int compareTo(Entry o) {
            // The operands are swapped so a higher score sorts earlier. score is never null when
            // an Entry is built through of.
            return o.score.compareTo(score);
        }
    }


}
