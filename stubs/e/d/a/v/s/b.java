// Stand-in for libGDX's BitmapFont (com.badlogic.gdx.graphics.g2d.BitmapFont) under its ProGuard name: h = getData, m = getRegion, r = getRegions.
package e.d.a.v.s;

public class b extends com.badlogic.gdx.graphics.g2d.BitmapFont {
    public b(e.d.a.u.a file, boolean flip) {
        super(file, flip);
    }

    public Data h() {
        return data;
    }

    public n m() {
        return page;
    }

    public e.d.a.a0.a<n> r() {
        e.d.a.a0.a<n> pages = new e.d.a.a0.a<>();
        pages.b(page);
        return pages;
    }
}
