// Stand-in for libGDX's Vector2 (com.badlogic.gdx.math.Vector2) under its ProGuard name: c/d = x/y, written together with x/y.
package e.d.a.x;

public class k extends com.badlogic.gdx.math.Vector2 {
    /**
     * Every method here writes both pairs through j, but inherited Vector2 methods change only x
     * and y, which leaves c and d stale.
     */
    public float c, d;
    public static final k e_4 = new k();

    public k() {
    }

    public k(float x, float y) {
        j(x, y);
    }

    public k(k v) {
        j(v.c, v.d);
    }

    public k j(float x, float y) {
        c = this.x = x;
        d = this.y = y;
        return this;
    }

    public k k(k v) {
        return j(v.c, v.d);
    }

    public k d() {
        return new k(this);
    }

    /** rotateDeg, counter-clockwise. */
    public k g(float deg) {
        float cos = e_2.b(deg), sin = e_2.m(deg);
        return j(c * cos - d * sin, c * sin + d * cos);
    }

    public k b(k v) {
        return j(c + v.c, d + v.d);
    }

    public k a(float x, float y) {
        return j(c + x, d + y);
    }

    public k n(float x, float y) {
        return j(c - x, d - y);
    }

    public k o(k v) {
        return j(c - v.c, d - v.d);
    }

    public k i(float s) {
        return j(c * s, d * s);
    }

    /** angleDeg, in [0, 360). */
    public float c() {
        float a = (float) Math.toDegrees(Math.atan2(d, c));
        return a < 0 ? a + 360 : a;
    }

    public float e(k v) {
        return (float) Math.hypot(v.c - c, v.d - d);
    }

    /** setLength. */
    public k l(float len) {
        float cur = (float) Math.hypot(c, d);
        return cur == 0 ? this : i(len / cur);
    }
}
