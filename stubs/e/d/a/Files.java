// Stand-in for libGDX's Files (com.badlogic.gdx.Files): internal files only.
package e.d.a;

public class Files {
    public e.d.a.u.a b(String path) {
        return new e.d.a.u.a(path);
    }
}
