// Stand-in for libGDX's Pixmap (com.badlogic.gdx.graphics.Pixmap) under its half-renamed name.
package e.d.a.v;

public class Pixmap extends com.badlogic.gdx.graphics.Pixmap {
    public Pixmap(int w, int h, Format f) {
        super(w, h, f);
    }
}
