// Stand-in for libGDX's Actions factory (com.badlogic.gdx.scenes.scene2d.actions.Actions) under its real names.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import e.d.a.z.a.j.a;

public class Actions {
    public static Action alpha(float alpha, float duration) { return a.b(alpha, duration); }

    public static Action alpha(float alpha, float duration, Interpolation in) { return a.c(alpha, duration, in); }

    public static Action delay(float duration) { return a.d(duration); }

    public static ParallelAction parallel(Action... actions) { return a.i(actions); }

    public static Action rotateBy(float degrees, float duration, Interpolation in) { return a.l(degrees, duration, in); }

    public static Action run(Runnable runnable) { return a.n(runnable); }

    public static Action scaleBy(float dx, float dy, float duration, Interpolation in) {
        // Makes a new action on each call, where libGDX obtains a pooled ScaleByAction.
        return new PropertyAction(PropertyAction.SCALE, true, dx, dy, duration, in);
    }

    public static Action scaleTo(float x, float y, float duration) { return a.p(x, y, duration); }

    public static Action scaleTo(float x, float y, float duration, Interpolation in) { return a.q(x, y, duration, in); }

    public static SequenceAction sequence(Action... actions) { return a.w(actions); }
}
