// Stand-in for libGDX's AlphaAction, MoveTo/MoveByAction, RotateTo/RotateByAction and ScaleTo/ScaleByAction.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import e.d.a.z.a.b;
import e.d.a.z.a.j.o;

public class PropertyAction extends o {
    public static final int ALPHA = 0, MOVE = 1, ROTATE = 2, SCALE = 3;
    private final int kind;
    private final boolean relative;
    private final float toX, toY;
    private float fromX, fromY, last;

    /** relative: x/y are amounts added over the duration; otherwise end values reached from the values at begin. */
    public PropertyAction(int kind, boolean relative, float x, float y, float duration, Interpolation interpolation) {
        super(duration, interpolation);
        this.kind = kind;
        this.relative = relative;
        toX = x;
        toY = y;
    }

    public void i() {
        b t = a_4;
        last = 0;
        fromX = kind == ALPHA ? t.getAlpha() : kind == MOVE ? t.M() : kind == ROTATE ? t.G() : t.H();
        fromY = kind == MOVE ? t.O() : t.I();
    }

    public void n(float p) {
        b t = a_4;
        if (relative) {
            float d = p - last;
            last = p;
            if (kind == MOVE) t.V(toX * d, toY * d);
            else if (kind == ROTATE) t.b0(toX * d);
            else t.q0(t.H() + toX * d, t.I() + toY * d);
            return;
        }
        float x = p == 1 ? toX : fromX + (toX - fromX) * p, y = p == 1 ? toY : fromY + (toY - fromY) * p;
        if (kind == ALPHA) t.setAlpha(x);
        else if (kind == MOVE) t.n0(x, y, 12);
        else if (kind == ROTATE) t.o0(x);
        else t.q0(x, y);
    }
}
