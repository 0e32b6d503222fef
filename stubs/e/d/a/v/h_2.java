// Stand-in for libGDX's GLTexture (com.badlogic.gdx.graphics.GLTexture): a size; E = setFilter (nothing to filter).
package e.d.a.v;

public abstract class h_2 {
    protected int width, height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void E(m.b min, m.b mag) {
    }
}
