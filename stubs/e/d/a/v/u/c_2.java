// Stand-in for libGDX's FrameBuffer (com.badlogic.gdx.graphics.glutils.FrameBuffer).
package e.d.a.v.u;

public class c_2 extends d_2<e.d.a.v.m> {
    /**
     * Format and depth are ignored; libGDX builds a GL frame buffer from them, but here only an
     * empty texture of this size exists.
     */
    public c_2(e.d.a.v.k.c_2 format, int w, int h, boolean depth) {
        texture = new e.d.a.v.m(w, h);
    }
}
