// Stand-in for okio's Buffer (okio.Buffer, shipped as h.Buffer): bytes in memory, read from the front.
package h;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;

public final class Buffer implements BufferedSource, BufferedSink {
    private byte[] data = new byte[64];
    private int head;
    private int tail;

    public long size() {
        return tail - head;
    }

    public byte[] readByteArray() {
        byte[] out = Arrays.copyOfRange(data, head, tail);
        head = tail;
        return out;
    }

    /** Appends all of {@code source}. */
    public Buffer x(byte[] source) {
        return a0(source, 0, source.length);
    }

    @Override public Buffer a0(byte[] source, int offset, int byteCount) {
        if (tail + byteCount > data.length) data = Arrays.copyOf(data, Math.max(2 * data.length, tail + byteCount));
        System.arraycopy(source, offset, data, tail, byteCount);
        tail += byteCount;
        return this;
    }

    @Override public long n0(Source source) throws IOException {
        long total = 0;
        for (long n; (n = source.read(this, 8192)) != -1; ) total += n;
        return total;
    }

    @Override public long read(Buffer sink, long byteCount) {
        if (head == tail) return -1;
        int n = (int) Math.min(byteCount, tail - head);
        sink.a0(data, head, n);
        head += n;
        return n;
    }

    @Override public String f2(Charset charset) {
        return new String(readByteArray(), charset);
    }

    @Override public boolean rangeEquals(long offset, byte[] bytes) {
        if (offset + bytes.length > size()) return false;
        return Arrays.equals(data, head + (int) offset, head + (int) offset + bytes.length, bytes, 0, bytes.length);
    }

    @Override public void skip(long byteCount) {
        head += (int) Math.min(byteCount, size());
    }

    @Override public void close() {
    }
}
