// Stand-in for libGDX's FileHandle (com.badlogic.gdx.files.FileHandle): internal files under src/main/assets (or -Dgdx.assets).
package e.d.a.u;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class a {
    final String path;
    final File file;

    public a(String path) {
        this.path = path;
        file = new File(System.getProperty("gdx.assets", "src/main/assets"), path);
    }

    public a[] h() {
        String[] names = file.list();
        if (names == null) return new a[0];
        // Sorted by name here; libGDX's list() keeps the file system's order.
        Arrays.sort(names);
        String dir = path.isEmpty() || path.endsWith("/") ? path : path + "/";
        return Arrays.stream(names).map(s -> new a(dir + s)).toArray(a[]::new);
    }

    public a sibling(String name) {
        // No check for an empty path, which libGDX rejects with an exception.
        return new a(path.substring(0, path.lastIndexOf('/') + 1) + name);
    }

    public File e() {
        return file;
    }

    public boolean f() {
        return file.isDirectory();
    }

    public String d() {
        String n = i();
        int k = n.lastIndexOf('.');
        return k < 0 ? "" : n.substring(k + 1);
    }

    public String i() {
        return file.getName();
    }

    public boolean c() {
        return file.exists();
    }

    public String q() {
        return new String(p(), StandardCharsets.UTF_8);
    }

    public byte[] p() {
        try {
            return java.nio.file.Files.readAllBytes(file.toPath());
        } catch (IOException x) {
            throw new UncheckedIOException(x);
        }
    }
}
