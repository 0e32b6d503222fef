// Stand-in for okhttp's internal Util (okhttp3.internal.Util, shipped as g.f0.Util): the helpers the bodies call.
package g.f0;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import h.BufferedSource;

public final class Util {
    public static final Charset i = StandardCharsets.UTF_8;

    private static final byte[][] BOMS = {
        {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF}, {0, 0, (byte) 0xFE, (byte) 0xFF},
        {(byte) 0xFF, (byte) 0xFE, 0, 0}, {(byte) 0xFE, (byte) 0xFF}, {(byte) 0xFF, (byte) 0xFE}};
    private static final String[] BOM_CHARSETS = {"UTF-8", "UTF-32BE", "UTF-32LE", "UTF-16BE", "UTF-16LE"};

    private Util() {
    }

    /** Closes quietly: null is ignored, and so is a failure to close. */
    public static void g(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /** Checks that {@code [offset, offset + count)} lies inside an array of {@code arrayLength}. */
    public static void f(long arrayLength, long offset, long count) {
        if ((offset | count) < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException();
        }
    }

    /** Consumes a leading byte-order mark and returns its charset, or {@code charset} when there is none. */
    public static Charset c(BufferedSource source, Charset charset) throws IOException {
        for (int k = 0; k < BOMS.length; k++) {
            if (source.rangeEquals(0, BOMS[k])) {
                source.skip(BOMS[k].length);
                return Charset.forName(BOM_CHARSETS[k]);
            }
        }
        return charset;
    }
}
