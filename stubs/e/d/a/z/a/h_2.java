// Stand-in for libGDX's Stage (com.badlogic.gdx.scenes.scene2d.Stage), obfuscated name: root group, act, draw, touch input.
package e.d.a.z.a;

import com.badlogic.gdx.scenes.scene2d.InputListener;
import e.d.a.x.k;
import java.util.ArrayList;

public class h_2 extends e.d.a.j {
    private final e.d.a.a0.p0.b viewport;
    private final e_2 root = new e_2();
    private final e.d.a.v.s.l batch = new e.d.a.v.s.l();
    private final ArrayList<Focus> focuses = new ArrayList<>();

    /** A listener that took a touch down and gets that pointer's drags and touch up. */
    private static class Focus {
        InputListener listener;
        b listenerActor, target;
        int pointer;
    }

    public h_2(e.d.a.a0.p0.b viewport) { this.viewport = viewport; }

    /** act */
    public void L(float delta) { root.m(delta); }

    /** draw */
    public void U() {
        if (root.isVisible()) root.v(batch, 1);
    }

    /** addActor (to the root) */
    public void M(b actor) { root.C0(actor); }

    /** clear: cancels touch focus (a touch up far outside everything), then clears the root. */
    public void S() {
        for (Focus fc : focuses.toArray(new Focus[0])) send(fc, f_2.Type.touchUp, -1e9f, -1e9f, fc.pointer, 0);
        root.clear();
    }

    public e.d.a.a0.p0.b b0() { return viewport; }

    /** world width */
    public float c0() { return viewport.worldWidth; }

    public float getWidth() { return c0(); }

    /** world height */
    public float Z() { return viewport.worldHeight; }

    public float getHeight() { return Z(); }

    /** setKeyboardFocus: no actor listens for keys. */
    public void k0(b actor) {
    }

    public e_2 getRoot() { return root; }

    public void addTouchFocus(InputListener listener, b listenerActor, b target, int pointer, int button) {
        Focus fc = new Focus();
        fc.listener = listener;
        fc.listenerActor = listenerActor;
        fc.target = target;
        fc.pointer = pointer;
        focuses.add(fc);
    }

    /** touchDown: fires at the deepest touchable actor under the point (or the root). */
    public boolean f(int screenX, int screenY, int pointer, int button) {
        // This stub has no viewport bounds check, whereas libGDX returns false at once for a touch
        // outside the viewport.
        k p = viewport.unproject(new k(screenX, screenY));
        f_2 event = new f_2(f_2.Type.touchDown, this, p.c, p.d, pointer, button);
        b target = root.hit(p.c, p.d, true);
        if (target != null) target.fire(event);
        else if (root.getTouchable() == i.enabled) root.fire(event);
        return event.handled;
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return toFocus(f_2.Type.touchDragged, screenX, screenY, pointer, 0);
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return toFocus(f_2.Type.touchUp, screenX, screenY, pointer, button);
    }

    private boolean toFocus(f_2.Type type, int screenX, int screenY, int pointer, int button) {
        k p = viewport.unproject(new k(screenX, screenY));
        boolean handled = false;
        // Foci match on the pointer alone, since addTouchFocus drops the button, whereas libGDX's
        // touchUp also requires the same button.
        for (Focus fc : focuses.toArray(new Focus[0])) if (fc.pointer == pointer) handled |= send(fc, type, p.c, p.d, pointer, button);
        return handled;
    }

    /** A touch up ends the focus before its listener runs. */
    private boolean send(Focus fc, f_2.Type type, float x, float y, int pointer, int button) {
        if (type == f_2.Type.touchUp && !focuses.remove(fc)) return false;
        f_2 event = new f_2(type, this, x, y, pointer, button);
        event.target = fc.target;
        event.listenerActor = fc.listenerActor;
        return fc.listener.handle(event);
    }
}
