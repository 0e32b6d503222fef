// Stand-in for libGDX's Color (com.badlogic.gdx.graphics.Color) under its half-renamed name: d = alpha (kept with a), constants.
package e.d.a.v;

public class Color extends com.badlogic.gdx.graphics.Color {
    public float d;
    public static final b e_4 = new b(1, 1, 1, 1), g = new b(0.5f, 0.5f, 0.5f, 1), i = new b(0, 0, 0, 1),
            k = new b(0, 0, 0, 0), x = new b(1, 1, 0, 1), y = new b(1, 0.84313726f, 0, 1);

    public Color() {
    }

    public Color(float r, float g, float b, float a) {
        super(r, g, b, a);
    }

    @Override
    public com.badlogic.gdx.graphics.Color set(float r, float g, float b, float a) {
        d = a;
        return super.set(r, g, b, a);
    }

    @Override
    public float alpha() {
        return d;
    }
}
