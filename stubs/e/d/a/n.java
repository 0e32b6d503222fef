// Stand-in for libGDX's Net (com.badlogic.gdx.Net): HTTP through the JDK, answered on the calling thread.
package e.d.a;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class n {
    public void a(a request, c_2 listener) {
        int code;
        String body;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(request.url).openConnection();
            c.setRequestMethod(request.method);
            request.headers.forEach(c::setRequestProperty);
            // Timeouts are fixed in this stub, whereas libGDX uses the request's own timeout,
            // which by default sets no limit.
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            code = c.getResponseCode();
            InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
            body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            listener.b(ex);
            return;
        }
        HttpStatus status = new HttpStatus(code);
        listener.a(new b() {
            public HttpStatus R() {
                return status;
            }

            public String S() {
                return body;
            }
        });
    }

    public static class a {
        final Map<String, String> headers = new LinkedHashMap<>();
        String method = "GET", url;

        public void i(String name, String value) {
            headers.put(name, value);
        }

        public void j(String m) {
            method = m;
        }

        public void k(String u) {
            url = u;
        }
    }

    public interface b {
        HttpStatus R();

        String S();
    }

    public interface c_2 {
        void a(b response);

        void b(Throwable t);
    }
}
