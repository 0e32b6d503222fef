// Stand-in for okio's Okio factory (okio.Okio, shipped as h.Okio): a Source over a file.
package h;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class Okio {
    public static Source f(File file) throws FileNotFoundException {
        InputStream in = new FileInputStream(file);
        return new Source() {
            @Override public long read(Buffer sink, long byteCount) throws IOException {
                byte[] chunk = new byte[(int) Math.min(byteCount, 8192)];
                int n = in.read(chunk);
                if (n == -1) return -1;
                sink.a0(chunk, 0, n);
                return n;
            }

            @Override public void close() throws IOException {
                in.close();
            }
        };
    }
}
