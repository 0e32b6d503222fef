// Stand-in for the game's leaderboard server: GET <path>/record?userId=&name=&score= keeps each user's best
// score and latest name, and answers the JSON array of all records. Start: java ... app.leaderboard.LeaderboardServer [port]
package app.leaderboard;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LeaderboardServer {
    /** userId -> {name, best score}, in the order users first came. */
    public final Map<Long, Object[]> records = new LinkedHashMap<>();
    public final HttpServer http;

    public LeaderboardServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> {
            Map<String, String> q = new HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            int status = 200;
            String body;
            try {
                if (!exchange.getRequestURI().getPath().endsWith("/record")) throw new IllegalArgumentException();
                long id = Long.parseLong(q.get("userId"));
                long score = Long.parseLong(q.get("score"));
                synchronized (records) {
                    Object[] old = records.get(id);
                    records.put(id, new Object[] {q.getOrDefault("name", ""), old == null ? score : Math.max(score, (Long) old[1])});
                    StringBuilder json = new StringBuilder("[");
                    for (Map.Entry<Long, Object[]> r : records.entrySet()) {
                        if (json.length() > 1) json.append(',');
                        String name = ((String) r.getValue()[0]).replace("\\", "\\\\").replace("\"", "\\\"");
                        json.append("{\"id\":").append(r.getKey()).append(",\"score\":").append(r.getValue()[1])
                                .append(",\"name\":\"").append(name).append("\"}");
                    }
                    body = json.append(']').toString();
                }
            } catch (RuntimeException e) {
                status = 400;
                body = "{\"error\":\"bad request\"}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        http.start();
    }

    public static void main(String[] args) throws IOException {
        LeaderboardServer server = new LeaderboardServer(args.length > 0 ? Integer.parseInt(args[0]) : 8087);
        System.out.println("leaderboard stand-in: http://127.0.0.1:" + server.http.getAddress().getPort() + "/ldb");
    }
}
