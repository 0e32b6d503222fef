// Stand-in for libGDX's Actions factory (com.badlogic.gdx.scenes.scene2d.actions.Actions), obfuscated name.
package e.d.a.z.a.j;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.PropertyAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class a {
    /** alpha */
    public static Action b(float alpha, float duration) { return c(alpha, duration, null); }

    public static Action c(float alpha, float duration, Interpolation in) {
        return new PropertyAction(PropertyAction.ALPHA, false, alpha, 0, duration, in);
    }

    /** delay */
    public static Action d(float duration) {
        return new o(duration) {
            public void n(float percent) {
            }
        };
    }

    /** fadeOut */
    public static Action e(float duration) { return b(0, duration); }

    /** moveBy */
    public static Action f(float dx, float dy, float duration, Interpolation in) {
        return new PropertyAction(PropertyAction.MOVE, true, dx, dy, duration, in);
    }

    /** moveTo */
    public static Action g(float x, float y, float duration) { return h(x, y, duration, null); }

    public static Action h(float x, float y, float duration, Interpolation in) {
        return new PropertyAction(PropertyAction.MOVE, false, x, y, duration, in);
    }

    /** parallel */
    public static ParallelAction i(Action... actions) { return new ParallelAction(actions); }

    public static ParallelAction j(Action... actions) { return new ParallelAction(actions); }

    /** rotateBy */
    public static Action k(float degrees, float duration) { return l(degrees, duration, null); }

    public static Action l(float degrees, float duration, Interpolation in) {
        return new PropertyAction(PropertyAction.ROTATE, true, degrees, 0, duration, in);
    }

    /** rotateTo */
    public static Action m(float degrees, float duration, Interpolation in) {
        return new PropertyAction(PropertyAction.ROTATE, false, degrees, 0, duration, in);
    }

    /** run: calls the runnable once and completes. */
    public static Action n(Runnable runnable) {
        return new Action() {
            boolean ran;

            public boolean b(float delta) {
                if (!ran) {
                    ran = true;
                    runnable.run();
                }
                return true;
            }
        };
    }

    /** scaleTo */
    public static Action p(float x, float y, float duration) { return q(x, y, duration, null); }

    public static Action q(float x, float y, float duration, Interpolation in) {
        return new PropertyAction(PropertyAction.SCALE, false, x, y, duration, in);
    }

    /** sequence */
    public static SequenceAction r(Action... actions) { return w(actions); }

    public static SequenceAction s(Action... actions) { return w(actions); }

    public static SequenceAction t(Action... actions) { return w(actions); }

    public static SequenceAction u(Action... actions) { return w(actions); }

    public static SequenceAction v(Action... actions) { return w(actions); }

    /**
     * Builds a new action on each call, where libGDX's Actions takes them from a pool.
     */
    public static SequenceAction w(Action... actions) { return new SequenceAction(actions); }
}
