// Stand-in for libGDX's Preferences (com.badlogic.gdx.Preferences): one properties file per name in ~/.prefs or -Dgdx.prefs.
package e.d.a;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class o {
    final File file;
    final Properties props = new Properties();

    public o(String name) {
        file = new File(System.getProperty("gdx.prefs", System.getProperty("user.home") + "/.prefs"), name + ".properties");
        if (file.isFile()) {
            try (Reader r = new FileReader(file, StandardCharsets.UTF_8)) {
                props.load(r);
            } catch (IOException x) {
                // A failed read throws here, whereas libGDX's desktop preferences print the error
                // and start empty.
                throw new UncheckedIOException(x);
            }
        }
    }

    public String getString(String key, String def) {
        return props.getProperty(key, def);
    }

    public o a(String key, String value) {
        props.setProperty(key, value);
        return this;
    }

    public void flush() {
        file.getParentFile().mkdirs();
        try (Writer w = new FileWriter(file, StandardCharsets.UTF_8)) {
            props.store(w, null);
        } catch (IOException x) {
            throw new UncheckedIOException(x);
        }
    }
}
