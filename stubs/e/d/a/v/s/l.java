// Stand-in for libGDX's SpriteBatch (com.badlogic.gdx.graphics.g2d.SpriteBatch): draws nothing.
package e.d.a.v.s;

/**
 * No begin/end state is kept, so a draw outside a begin/end pair passes silently here, whereas
 * libGDX's SpriteBatch throws IllegalStateException.
 */
public class l implements a {
    public void K(com.badlogic.gdx.math.Matrix4 m) {
    }

    public void y() {
    }

    public void D(n r, float x, float y) {
    }

    public void v(n r, float x, float y, float ox, float oy, float w, float h, float sx, float sy, float rot) {
    }

    public void d() {
    }

    public void dispose() {
    }
}
