// Stand-in for okio's BufferedSource (okio.BufferedSource, shipped as h.BufferedSource): what response bodies read.
package h;

import java.io.IOException;
import java.nio.charset.Charset;

public interface BufferedSource extends Source {
    /** Reads all that is left, decoded in {@code charset}. */
    String f2(Charset charset) throws IOException;

    boolean rangeEquals(long offset, byte[] bytes) throws IOException;

    void skip(long byteCount) throws IOException;
}
