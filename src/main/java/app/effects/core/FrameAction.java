/*
 * Adapts a Step whose call returns a boolean into a ProgressAction of the same duration, through a
 * method reference.
 */
package app.effects.core;

import e.d.a.z.a.b;

/**
 * Calls back every frame for the given duration, that of the move it runs beside (the callbacks'
 * result is not used).
 */
public class FrameAction {
    public interface Step {
        boolean call(float progress, b actor);
    }

    public static ProgressAction of(float duration, Step step) {
        return ProgressAction.of(duration, step::call);
    }
}
