// Stand-in for libGDX's DragListener (com.badlogic.gdx.scenes.scene2d.utils.DragListener), obfuscated name.
package e.d.a.z.a.l;

import com.badlogic.gdx.scenes.scene2d.InputListener;
import e.d.a.z.a.f_2;

public class e_2 extends InputListener {
    private int pressedPointer = -1;
    private float downX, downY;
    private boolean dragging;

    public boolean i(f_2 event, float x, float y, int pointer, int button) {
        if (pressedPointer != -1) return false;
        pressedPointer = pointer;
        downX = x;
        downY = y;
        return true;
    }

    /** The drag starts (at the touch-down point) once the pointer leaves the 14 px tap square; every move from then on drags. */
    public void touchDragged(f_2 event, float x, float y, int pointer) {
        if (pointer != pressedPointer) return;
        if (!dragging && (Math.abs(downX - x) > 14 || Math.abs(downY - y) > 14)) {
            dragging = true;
            // dragStart gets the touch-down point here, whereas libGDX's DragListener passes the
            // point where the pointer left the tap square.
            n(event, downX, downY, pointer);
        }
        if (dragging) m(event, x, y, pointer);
    }

    public void k(f_2 event, float x, float y, int pointer, int button) {
        if (pointer != pressedPointer) return;
        if (dragging) o(event, x, y, pointer);
        dragging = false;
        pressedPointer = -1;
    }

    /** dragStart */
    public void n(f_2 event, float x, float y, int pointer) {
    }

    /** drag */
    public void m(f_2 event, float x, float y, int pointer) {
    }

    /** dragStop */
    public void o(f_2 event, float x, float y, int pointer) {
    }
}
