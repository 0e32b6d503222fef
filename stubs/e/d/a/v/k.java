// Stand-in for libGDX's Pixmap (com.badlogic.gdx.graphics.Pixmap) under its ProGuard name: only its Format enum (c_2) is used.
package e.d.a.v;

public class k {
    public enum c_2 { RGBA8888 }
}
