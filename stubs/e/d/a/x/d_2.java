// Stand-in for libGDX's Interpolation (com.badlogic.gdx.math.Interpolation) under its ProGuard name; n = PowIn.
package e.d.a.x;

public abstract class d_2 extends Interpolation {
    public static class n extends d_2 {
        final float power;

        public n(float power) {
            this.power = power;
        }

        public float apply(float a) {
            return (float) Math.pow(a, power);
        }
    }
}
