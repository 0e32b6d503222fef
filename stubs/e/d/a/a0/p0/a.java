// Stand-in for libGDX's ExtendViewport (com.badlogic.gdx.utils.viewport.ExtendViewport): fits the min world, then extends one axis up to the max.
package e.d.a.a0.p0;

public class a extends b {
    final float minW, minH, maxW, maxH;

    public a(float minW, float minH, float maxW, float maxH, e.d.a.v.j cam) {
        this.minW = minW;
        this.minH = minH;
        this.maxW = maxW;
        this.maxH = maxH;
        camera = cam;
        // Unlike libGDX's constructor, this one already sizes the viewport from the current
        // screen.
        o(e.d.a.g_2.b.getWidth(), e.d.a.g_2.b.getHeight());
    }

    /**
     * Always centres the camera; libGDX's update(width, height) leaves it in place.
     */
    public void o(int w, int h) {
        float s = Math.min(w / minW, h / minH), ww = minW, wh = minH;
        int vw = Math.round(minW * s), vh = Math.round(minH * s);
        if (vw < w) {
            float more = (w - vw) * wh / vh;
            if (maxW > 0) more = Math.min(more, maxW - minW);
            vw += Math.round(more * vh / wh);
            ww += more;
        } else if (vh < h) {
            float more = (h - vh) * ww / vw;
            if (maxH > 0) more = Math.min(more, maxH - minH);
            vh += Math.round(more * vw / ww);
            wh += more;
        }
        worldWidth = ww;
        worldHeight = wh;
        screenX = (w - vw) / 2;
        screenY = (h - vh) / 2;
        screenWidth = vw;
        screenHeight = vh;
        camera.x = ww / 2;
        camera.y = wh / 2;
    }
}
