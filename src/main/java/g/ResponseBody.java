/*
 * Defines an abstract HTTP response body that exposes its media type, length and an Okio source.
 * Factories wrap either a byte array, loaded into a new Buffer with its length, or an existing
 * source with a given length. charset and string turn the bytes into text, and both close and
 * string close the source.
 */
package g;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSource;

public abstract class ResponseBody  implements Closeable {

  /** Returns a new response body that transmits {@code content}. */
  public static ResponseBody create(@Nullable MediaType contentType, byte[] content) {
    Buffer buffer = new Buffer().write(content);
    // The length reported is the array length, so it always matches the buffered bytes.
    return create(contentType, content.length, buffer);
  }

  /** Returns a new response body that transmits {@code content}. */
  public static ResponseBody create(final @Nullable MediaType contentType,
      final long contentLength, final BufferedSource content) {
    if (content == null) throw new NullPointerException("source == null");
    return new ResponseBody() {
      @Override public @Nullable MediaType contentType() {
        return contentType;
      }

      @Override public long contentLength() {
        return contentLength;
      }

      @Override public BufferedSource source() {
        return content;
      }
    };
  }

  public abstract @Nullable MediaType contentType();

  public abstract long contentLength();

  /**
   * A media type that has no charset parameter also yields UTF-8, through the default passed to
   * charset.
   */
  public final Charset charset() {
    MediaType contentType = contentType();
    // Falls back to Util.UTF_8 when there is no content type.
    return contentType != null ? contentType.charset(Util.UTF_8) : Util.UTF_8;
  }

  public abstract BufferedSource source();

  @Override public void close() {
    Util.closeQuietly(source());
  }

  /**
   * Reads the whole source into one string; bomAwareCharset lets a leading byte-order mark win
   * over charset(), and the source is closed even when reading throws.
   */
  public final String string() throws IOException {
    BufferedSource source = source();
    try {
      return source.readString(Util.bomAwareCharset(source, charset()));
    } finally {
      Util.closeQuietly(source);
    }
  }
}
