// Stand-in for libGDX's BitmapFontLoader (com.badlogic.gdx.assets.loaders.BitmapFontLoader): only its parameter class a.
package e.d.a.r.g;

public class c_2 {
    /** BitmapFontParameter: b_3 = flip, d/e_4 = min/mag filter. */
    public static class a extends e.d.a.r.c_2<e.d.a.v.s.b> {
        public boolean b_3;
        public e.d.a.v.m.b d, e_4;
    }
}
