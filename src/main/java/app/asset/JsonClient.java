/*
 * Sends GET requests for JSON and reports either the raw body text or an integer error code
 * through a callback. The constructor creates one request builder with JSON headers, and every
 * call reuses it, overwriting its method and URL.
 */
package app.asset;

import e.d.a.a0.l;
import e.d.a.g_2;
import e.d.a.n;

public class JsonClient {

    public n.a builder;

    public JsonClient() {
        builder = new n.a();
        builder.i("Content-Type", "application/json");
        builder.i("Accept", "application/json");
        new l();
    }

    /**
     * The type parameter plays no part in the call, and onSuccess gets the body as a String. The
     * codes are the HTTP status for anything but 200, -3 when reading the body or onSuccess
     * throws, and -2 when the request itself fails.
     */
    public <T> void getJson(String domain, String path, Class<T> type, final JsonCallback<T> callback) {
        builder.i("User-Agent", "Mozilla/5.0");
        builder.j("GET");
        builder.k(domain + path);
        g_2.f.a(builder, new n.c_2() {
            @Override
            public void a(n.b httpResponse) {
                if (httpResponse.R().a() == 200) {
                    try {
                        // Success calls onSuccess directly in this callback, while each error path
                        // goes through g_2.a.g.
                        String data = httpResponse.S();
                        callback.onSuccess(data);
                    } catch (Exception ce) {
                        g_2.a.g(() -> callback.onError(-3));
                    }
                } else {
                    g_2.a.g(() -> callback.onError(httpResponse.R().a()));
                }
            }

            @Override
            public void b(Throwable t) {
                g_2.a.c("JsonGet", t.getMessage());
                g_2.a.g(() -> callback.onError(-2));
            }
        });
    }

    public interface JsonCallback<T> {
        void onSuccess(String json);

        void onError(int code);
    }
}
