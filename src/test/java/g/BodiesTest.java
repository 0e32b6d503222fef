/*
 * Checks the RequestBody and ResponseBody factories of package g; written drains a body into an
 * okio Buffer so its bytes can be compared exactly. The tests cover which charset a string body
 * encodes with, slices and their bounds, file bodies that are written more than once, and how a
 * response body picks a charset, including a byte order mark.
 */
package g;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import okhttp3.MediaType;
import okio.Buffer;

public class BodiesTest {
    private static byte[] written(RequestBody body) throws Exception {
        Buffer sink = new Buffer();
        body.writeTo(sink);
        return sink.readByteArray();
    }

    @Test
    public void stringBodyUsesTheTypesCharsetOrDeclaresUtf8() throws Exception {
        // The type's ISO-8859-1 charset makes é one byte, so "café" is 4 bytes.
        RequestBody latin = RequestBody.create(MediaType.parse("text/plain; charset=ISO-8859-1"), "café");
        assertArrayEquals("café".getBytes(StandardCharsets.ISO_8859_1), written(latin));
        assertEquals(4, latin.contentLength());

        // With no charset UTF-8 is used, so é takes two bytes (5 in all), and the content type
        // gains charset=utf-8.
        RequestBody plain = RequestBody.create(MediaType.parse("text/plain"), "café");
        assertArrayEquals("café".getBytes(StandardCharsets.UTF_8), written(plain));
        assertEquals(5, plain.contentLength());
        assertEquals("text/plain; charset=utf-8", plain.contentType().toString());

        // A null media type is allowed and stays null.
        assertNull(RequestBody.create(null, "x").contentType());
    }

    @Test
    public void byteSliceAndFileBodiesWriteExactlyTheirBytes() throws Exception {
        byte[] bytes = {1, 2, 3, 4, 5};
        assertArrayEquals(bytes, written(RequestBody.create(null, bytes)));
        // Offset 1 and count 3 of {1, 2, 3, 4, 5} give {2, 3, 4}.
        RequestBody slice = RequestBody.create(null, bytes, 1, 3);
        assertArrayEquals(new byte[] {2, 3, 4}, written(slice));
        assertEquals(3, slice.contentLength());
        // Offset 3 plus count 3 runs past the 5 bytes, and this is refused when the body is
        // created, not when it is written.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> RequestBody.create(null, bytes, 3, 3));
        assertThrows(NullPointerException.class, () -> RequestBody.create(null, (byte[]) null, 0, 0));

        File file = File.createTempFile("body", ".bin");
        file.deleteOnExit();
        byte[] big = new byte[20000];
        for (int i = 0; i < big.length; i++) big[i] = (byte) i;
        Files.write(file.toPath(), big);
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        assertEquals(20000, fileBody.contentLength());
        // Writing twice must give the whole file both times.
        assertArrayEquals(big, written(fileBody));
        assertArrayEquals(big, written(fileBody));
        assertThrows(NullPointerException.class, () -> RequestBody.create(null, (File) null));
    }

    @Test
    public void responseBodyDecodesInItsCharsetHonouringAByteOrderMark() throws Exception {
        byte[] latin = "né".getBytes(StandardCharsets.ISO_8859_1);
        assertEquals("né", ResponseBody.create(MediaType.parse("text/plain; charset=ISO-8859-1"), latin).string());
        // With no media type the bytes are decoded as UTF-8.
        assertEquals("né", ResponseBody.create(null, "né".getBytes(StandardCharsets.UTF_8)).string());

        byte[] utf16 = "hi".getBytes(StandardCharsets.UTF_16LE);
        // FF FE is the UTF-16 little-endian byte order mark; it overrides the utf-8 in the type
        // and still counts toward the length of 6.
        byte[] withBom = {(byte) 0xFF, (byte) 0xFE, utf16[0], utf16[1], utf16[2], utf16[3]};
        ResponseBody body = ResponseBody.create(MediaType.parse("text/plain; charset=utf-8"), withBom);
        assertEquals(6, body.contentLength());
        assertEquals("hi", body.string());

        assertThrows(NullPointerException.class, () -> ResponseBody.create(null, 0, null));
    }
}
