// Stand-in for libGDX's Viewport (com.badlogic.gdx.utils.viewport.Viewport): world size, screen bounds, unproject.
package e.d.a.a0.p0;

import e.d.a.x.k;

public abstract class b {
    public e.d.a.v.j camera;
    public float worldWidth, worldHeight;
    /** Screen bounds of the viewport, y measured from the top. */
    public int screenX, screenY, screenWidth, screenHeight;

    /** apply(): nothing to set up without GL. */
    public void a() {
    }

    /** update(screenWidth, screenHeight); centres the camera. */
    public abstract void o(int w, int h);

    /** Screen pixels (y down from the top) to world coordinates, in place. */
    public k unproject(k v) {
        float nx = (v.c - screenX) / screenWidth, ny = (v.d - screenY) / screenHeight;
        return v.j(camera.x + (nx - 0.5f) * worldWidth, camera.y + (camera.yDown ? ny - 0.5f : 0.5f - ny) * worldHeight);
    }
}
