// Stand-in for okhttp's MediaType (okhttp3.MediaType, shipped as g.MediaType): a parsed Content-Type value.
package g;

import java.nio.charset.Charset;
import java.util.Locale;

import javax.annotation.Nullable;

public final class MediaType {
    private final String value;
    private final @Nullable String charset;

    private MediaType(String value, @Nullable String charset) {
        this.value = value;
        this.charset = charset;
    }

    /** Parses a value such as {@code text/plain; charset=utf-8}; null when it has no type/subtype. */
    public static @Nullable MediaType d(String string) {
        String[] parts = string.split(";");
        if (!parts[0].trim().matches("[^/\\s]+/[^/\\s]+")) return null;
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String p = parts[i].trim();
            if (p.toLowerCase(Locale.US).startsWith("charset=")) charset = p.substring(8).replace("\"", "");
        }
        return new MediaType(string, charset);
    }

    /** The charset this type names, or null. */
    public @Nullable Charset a() {
        return b(null);
    }

    /** The charset this type names, or {@code defaultValue} when it names none or an unknown one. */
    public Charset b(@Nullable Charset defaultValue) {
        try {
            return charset != null ? Charset.forName(charset) : defaultValue;
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    @Override public String toString() {
        return value;
    }
}
