// Stand-in for libGDX's Color (com.badlogic.gdx.graphics.Color) under its ProGuard name: j = valueOf(hex).
package e.d.a.v;

public class b extends Color {
    public b() {
    }

    public b(float r, float g, float b, float a) {
        super(r, g, b, a);
    }

    /** "RRGGBB" or "RRGGBBAA", with or without '#'. */
    public static b j(String hex) {
        String h = hex.startsWith("#") ? hex.substring(1) : hex;
        float[] c = {0, 0, 0, 1};
        for (int n = 0; n < h.length() / 2; n++) c[n] = Integer.parseInt(h.substring(2 * n, 2 * n + 2), 16) / 255f;
        return new b(c[0], c[1], c[2], c[3]);
    }
}
