// Stand-in for libGDX's MathUtils (com.badlogic.gdx.math.MathUtils).
package e.d.a.x;

import java.util.Random;

public final class e_2 {
    public static Random random = new Random();

    /**
     * These give exact Math values, whereas libGDX's cosDeg and sinDeg read an approximate lookup
     * table.
     */
    public static float b(float deg) {
        return (float) Math.cos(Math.toRadians(deg));
    }

    public static float m(float deg) {
        return (float) Math.sin(Math.toRadians(deg));
    }

    /** In [start, end). */
    public static float i(float start, float end) {
        return start + random.nextFloat() * (end - start);
    }

    /** In [start, end], both ends included. */
    public static int k(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }
}
