// Stand-in for libGDX's TextureRegion (com.badlogic.gdx.graphics.g2d.TextureRegion) under its ProGuard name.
package e.d.a.v.s;

import com.badlogic.gdx.graphics.Texture;

public class n extends com.badlogic.gdx.graphics.g2d.TextureRegion {
    public n() {
    }

    public n(Texture t) {
        super(t);
    }

    public n(Texture t, int x, int y, int w, int h) {
        super(t, x, y, w, h);
    }

    public int c() {
        return getRegionWidth();
    }

    public int b() {
        return getRegionHeight();
    }

    public Texture f() {
        return texture;
    }

    /** flip: toggles. */
    public void a(boolean x, boolean y) {
        // Only the flags toggle here, whereas libGDX's flip swaps u with u2 and v with v2.
        flipX ^= x;
        flipY ^= y;
    }
}
