// Stand-in for libGDX's TemporalAction (com.badlogic.gdx.scenes.scene2d.actions.TemporalAction), obfuscated name.
package e.d.a.z.a.j;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Timed action base that runs begin, update and end as libGDX's TemporalAction does, but act skips
 * that class's pool detach and restore.
 */
public abstract class o extends Action {
    private float duration, time;
    private Interpolation interpolation;
    private boolean began, complete, reverse;

    public o() {
    }

    public o(float duration) { this.duration = duration; }

    public o(float duration, Interpolation interpolation) {
        this.duration = duration;
        this.interpolation = interpolation;
    }

    /** act: begin once, advance time, update with the (interpolated, maybe reversed) percent, end on completion. */
    public boolean b(float delta) {
        if (complete) return true;
        if (!began) {
            i();
            began = true;
        }
        time += delta;
        complete = time >= duration;
        float p = complete ? 1 : time / duration;
        if (interpolation != null) p = interpolation.apply(p);
        n(reverse ? 1 - p : p);
        if (complete) j();
        return complete;
    }

    /** begin */
    public void i() {
    }

    /** end */
    public void j() {
    }

    /** update */
    public abstract void n(float percent);

    /** restart */
    public void a() {
        time = 0;
        began = complete = false;
    }

    /** setDuration */
    public void k(float duration) { this.duration = duration; }

    /** setReverse */
    public void m(boolean reverse) { this.reverse = reverse; }
}
