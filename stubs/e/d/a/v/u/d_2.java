// Stand-in for libGDX's GLFrameBuffer (com.badlogic.gdx.graphics.glutils.GLFrameBuffer): an empty colour texture; y/d = begin/end draw nothing.
package e.d.a.v.u;

public abstract class d_2<T extends e.d.a.v.h_2> {
    protected T texture;

    public void y() {
    }

    public void d() {
    }

    public T L() {
        return texture;
    }
}
