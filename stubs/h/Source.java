// Stand-in for okio's Source (okio.Source, shipped as h.Source): a stream of bytes read into a Buffer.
package h;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    /** Moves up to {@code byteCount} bytes into {@code sink}; -1 at the end. */
    long read(Buffer sink, long byteCount) throws IOException;
}
