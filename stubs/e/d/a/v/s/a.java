// Stand-in for libGDX's Batch (com.badlogic.gdx.graphics.g2d.Batch): v = draw(region, x, y, originX, originY, w, h, scaleX, scaleY, rotation).
package e.d.a.v.s;

public interface a {
    void v(n r, float x, float y, float ox, float oy, float w, float h, float sx, float sy, float rot);
}
