// Stand-in for libGDX's ClickListener (com.badlogic.gdx.scenes.scene2d.utils.ClickListener), obfuscated name.
package e.d.a.z.a.l;

import com.badlogic.gdx.scenes.scene2d.InputListener;
import e.d.a.z.a.b;
import e.d.a.z.a.f_2;

public class c_2 extends InputListener {
    private int pressedPointer = -1;
    private float downX, downY;
    private boolean inTapSquare;

    /** touchDown: presses the listener. */
    public boolean i(f_2 event, float x, float y, int pointer, int button) {
        // Any button is taken here, whereas libGDX's ClickListener by default answers only the
        // left button on pointer 0; tap counting and cancelling are also absent.
        if (pressedPointer != -1) return false;
        pressedPointer = pointer;
        downX = x;
        downY = y;
        inTapSquare = true;
        return true;
    }

    public void touchDragged(f_2 event, float x, float y, int pointer) {
        if (pointer == pressedPointer && !over(event.listenerActor, x, y)) inTapSquare = false;
    }

    /** touchUp: clicked if the pointer is still over the actor. */
    public void k(f_2 event, float x, float y, int pointer, int button) {
        if (pointer != pressedPointer) return;
        if (over(event.listenerActor, x, y)) l(event, x, y);
        pressedPointer = -1;
    }

    /** Over: the actor or a descendant is hit, or the point is within the 14 px tap square. */
    private boolean over(b actor, float x, float y) {
        b hit = actor.hit(x, y, true);
        if (hit != null && hit.isDescendantOf(actor)) return true;
        return inTapSquare && Math.abs(x - downX) < 14 && Math.abs(y - downY) < 14;
    }

    /** clicked */
    public void l(f_2 event, float x, float y) {
    }
}
