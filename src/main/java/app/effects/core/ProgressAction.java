/*
 * Wraps a Step in a timed action. The constructor hands the duration to the superclass o, and each
 * call to n forwards its percent and the a_4 field to the step. of and create both end in the same
 * constructor call.
 */
package app.effects.core;

import e.d.a.z.a.b;
import e.d.a.z.a.j.o;

/**
 * Calls back every frame with the progress from 0 to 1 over the duration; the last call gets
 * exactly 1.
 */
public class ProgressAction extends o {
    public interface Step {
        void call(float progress, b actor);
    }

    private final Step step;

    public ProgressAction(float duration, Step step) {
        super(duration);
        this.step = step;
    }

    public static ProgressAction of(float duration, Step step) {
        return new ProgressAction(duration, step);
    }

    public static ProgressAction create(float duration, Step step) {
        return of(duration, step);
    }

    @Override
    public void n(float percent) {
        step.call(percent, a_4);
    }
}
