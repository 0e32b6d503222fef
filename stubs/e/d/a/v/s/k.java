// Stand-in for libGDX's Sprite (com.badlogic.gdx.graphics.g2d.Sprite): a region; transforms only affect drawing, which draws nothing.
package e.d.a.v.s;

public class k extends n {
    public k(com.badlogic.gdx.graphics.Texture t, int x, int y, int w, int h) {
        super(t, x, y, w, h);
    }

    public void F(float ox, float oy) {
    }

    public void H(float s) {
    }

    public void K(float x) {
    }

    public void L(float y) {
    }

    public void E(boolean fx, boolean fy) {
    }

    public void G(float deg) {
    }

    public void q(a batch) {
    }
}
