// Stand-in for libGDX's Interpolation (com.badlogic.gdx.math.Interpolation): its constants, typed with the ProGuard name.
package com.badlogic.gdx.math;

import e.d.a.x.d_2;
import java.util.function.DoubleUnaryOperator;

public abstract class Interpolation {
    public abstract float apply(float a);

    static d_2 of(DoubleUnaryOperator fn) {
        return new d_2() {
            public float apply(float a) {
                return (float) fn.applyAsDouble(a);
            }
        };
    }

    /** linear, smooth, smooth2, smoother, pow2, pow2In, pow2Out, fastSlow, pow2InInverse. */
    public static final d_2 a = of(x -> x), b = of(x -> x * x * (3 - 2 * x)),
            c = of(x -> b.apply(b.apply((float) x))), d = of(x -> x * x * x * (x * (x * 6 - 15) + 10)),
            f = of(x -> x <= 0.5 ? 2 * x * x : 1 - 2 * (x - 1) * (x - 1)), h = of(x -> x * x),
            i = of(x -> 1 - (x - 1) * (x - 1)), j = i, k = of(x -> x < 1e-6 ? 0 : Math.sqrt(x));
}
