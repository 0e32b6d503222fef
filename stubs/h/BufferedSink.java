// Stand-in for okio's BufferedSink (okio.BufferedSink, shipped as h.BufferedSink): where request bodies write.
package h;

import java.io.IOException;

public interface BufferedSink {
    /** Writes {@code byteCount} bytes of {@code source} from {@code offset}. */
    BufferedSink a0(byte[] source, int offset, int byteCount) throws IOException;

    /** Writes all of {@code source} and returns how many bytes it held. */
    long n0(Source source) throws IOException;
}
