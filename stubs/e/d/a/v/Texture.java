// Stand-in for libGDX's Texture (com.badlogic.gdx.graphics.Texture) under its half-renamed name.
package e.d.a.v;

public class Texture extends com.badlogic.gdx.graphics.Texture {
    protected Texture() {
    }

    public Texture(com.badlogic.gdx.graphics.Pixmap p) {
        super(p);
    }
}
