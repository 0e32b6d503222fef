/*
 * Defines an abstract HTTP request body that reports its media type and length and writes itself
 * to an Okio sink. Static factories wrap a file, a string or a byte range. The string factory
 * settles a charset, encodes the text and hands the bytes to the byte-array factory, which covers
 * the whole array by delegating to the range factory.
 */
package g;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public abstract class RequestBody
{
    
    public abstract @Nullable MediaType contentType();
  

    public abstract long contentLength() throws IOException;

    public abstract void writeTo(BufferedSink sink) throws IOException;


    public static RequestBody create(@Nullable MediaType contentType, File file) {
    // Rejects a null file at creation instead of failing later when the length is read or the body
    // is written.
    if (file == null) throw new NullPointerException("file == null");

    return new RequestBody() {
      @Override public @Nullable MediaType contentType() {
        return contentType;
      }

      @Override public long contentLength() {
        // The length is read from the file on every call, not fixed when the body is created.
        return file.length();
      }

      @Override public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
          // A fresh source is opened on each write, so the body can be written more than once, and
          // finally closes it even if the copy fails.
          source = Okio.source(file);
          sink.writeAll(source);
        } finally {
          Util.closeQuietly(source);
        }
      }
    };
  }

  /** Returns a new request body that transmits {@code content}. */
  public static RequestBody create(@Nullable MediaType contentType, String content) {
    // With no media type the text is UTF-8 and the type stays null; a type with a charset uses it;
    // a type without one gets UTF-8 and is rewritten, so "text/plain" becomes "text/plain;
    // charset=utf-8" to match the bytes.
    Charset charset = Util.UTF_8;
    if (contentType != null) {
      charset = contentType.charset();
      if (charset == null) {
        charset = Util.UTF_8;
        contentType = MediaType.parse(contentType + "; charset=utf-8");
      }
    }
    byte[] bytes = content.getBytes(charset);
    return create(contentType, bytes);
  }

  /** Returns a new request body that transmits {@code content}. */
  public static RequestBody create(final @Nullable MediaType contentType, byte[] content) {
    // Covers the whole array, from offset 0 for content.length bytes.
    return create(contentType, content, 0, content.length);
  }

  /** Returns a new request body that transmits {@code content}. */
  public static RequestBody create(final @Nullable MediaType contentType, final byte[] content,
      final int offset, final int byteCount) {
    if (content == null) throw new NullPointerException("content == null");
    // The range is checked before the body is built, so a bad offset or count fails here rather
    // than during writeTo.
    Util.checkOffsetAndCount(content.length, offset, byteCount);
    return new RequestBody() {
      @Override public @Nullable MediaType contentType() {
        return contentType;
      }

      @Override public long contentLength() {
        // The reported length is the range size, not the array size.
        return byteCount;
      }

      @Override public void writeTo(BufferedSink sink) throws IOException {
        sink.write(content, offset, byteCount);
      }
    };
  }

}
