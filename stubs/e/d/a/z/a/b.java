// Stand-in for libGDX's Actor (com.badlogic.gdx.scenes.scene2d.Actor), obfuscated name; root of the Actor chain.
package e.d.a.z.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import e.d.a.x.k;
import java.util.ArrayList;
import java.util.List;

public class b {
    // Private, so no field here hides a name in project subclasses or their anonymous classes.
    private float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation, seenAlpha = 1;
    private final e.d.a.v.b color = new e.d.a.v.b(1, 1, 1, 1);
    private boolean visible = true;
    private i touchable = i.enabled;
    private String name;
    private Group parent;
    private final ArrayList<Action> actions = new ArrayList<>();
    private final ArrayList<InputListener> listeners = new ArrayList<>();

    /** act: runs the actions; one that completes is removed unless it was already cleared. */
    public void m(float delta) {
        for (int n = 0; n < actions.size(); n++) {
            Action act = actions.get(n);
            if (act.b(delta) && n < actions.size()) {
                int at = actions.get(n) == act ? n : actions.indexOf(act);
                if (at != -1) {
                    actions.remove(at);
                    act.setActor(null);
                    n--;
                }
            }
        }
    }

    /** draw: an actor alone draws nothing. */
    public void v(e.d.a.v.s.a batch, float parentAlpha) {
    }

    public void n(Action action) { addAction(action); }

    public void addAction(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    public void r() { clearActions(); }

    public void clearActions() {
        for (int n = actions.size() - 1; n >= 0; n--) actions.get(n).setActor(null);
        actions.clear();
    }

    /**
     * No null check here, unlike libGDX, which throws IllegalArgumentException for a null
     * listener.
     */
    public boolean p(InputListener l) {
        if (listeners.contains(l)) return false;
        return listeners.add(l);
    }

    public boolean a0(InputListener l) { return listeners.remove(l); }

    public void s() { listeners.clear(); }

    public e.d.a.v.b z() { return color; }

    public Color getColor() { return color; }

    /** Alpha, picking up a write to the real-name field .a (it cannot alias the canonical .d). */
    public float getAlpha() {
        if (color.a != seenAlpha) color.d = color.a;
        return seenAlpha = color.a = color.d;
    }

    public void setAlpha(float a) { seenAlpha = color.a = color.d = a; }

    public float B() { return height; }

    public float getHeight() { return B(); }

    public String C() { return name; }

    public float D() { return originX; }

    public float E() { return originY; }

    public e_2 F() { return parent instanceof e_2 ? (e_2) parent : null; }

    public Group getParent() { return parent; }

    public float G() { return rotation; }

    public float H() { return scaleX; }

    public float I() { return scaleY; }

    public float L() { return width; }

    public float getWidth() { return L(); }

    public float M() { return x; }

    public float getX() { return M(); }

    public float O() { return y; }

    public float getY() { return O(); }

    /** localToAscendantCoordinates (null ascendant: to stage coordinates). */
    public k T(b ascendant, k v) {
        b at = this;
        do {
            at.localToParentCoordinates(v);
            at = at.parent;
        } while (at != null && at != ascendant);
        return v;
    }

    public k localToStageCoordinates(k v) { return T(null, v); }

    public void V(float dx, float dy) {
        x += dx;
        y += dy;
    }

    public void moveBy(float dx, float dy) { V(dx, dy); }

    public boolean Z() { return remove(); }

    public boolean remove() { return parent != null && parent.removeActor(this); }

    public void b0(float degrees) { rotation += degrees; }

    public void e0(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        width = w;
        height = h;
    }

    public void f0(Color c) { setColor(c); }

    public void setColor(Color c) {
        color.set(c);
        seenAlpha = color.a;
    }

    public void h0(float h) { height = h; }

    public void i0(String name) { this.name = name; }

    public void j0(float ox, float oy) {
        originX = ox;
        originY = oy;
    }

    public void k0(int align) {
        originX = (align & 8) != 0 ? 0 : (align & 16) != 0 ? width : width / 2;
        originY = (align & 4) != 0 ? 0 : (align & 2) != 0 ? height : height / 2;
    }

    public void setOrigin(int align) { k0(align); }

    /** setParent; Group calls it for children of e_2 groups (NumberSlot makes it a no-op). */
    public void l0(e_2 p) { parent = p; }

    public void setParent(Group p) { parent = p; }

    /**
     * Sets the position without libGDX's positionChanged() call, and the size setters here
     * likewise skip sizeChanged().
     */
    public void m0(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setPosition(float x, float y) { m0(x, y); }

    /** Position of the given alignment point; writes x/y directly, not through m0. */
    public void n0(float x, float y, int align) {
        this.x = (align & 16) != 0 ? x - width : (align & 8) == 0 ? x - width / 2 : x;
        this.y = (align & 2) != 0 ? y - height : (align & 4) == 0 ? y - height / 2 : y;
    }

    public void setPosition(float x, float y, int align) { n0(x, y, align); }

    public void o0(float degrees) { rotation = degrees; }

    public void p0(float s) { scaleX = scaleY = s; }

    public void setScale(float s) { p0(s); }

    public void q0(float sx, float sy) {
        scaleX = sx;
        scaleY = sy;
    }

    public void r0(float sy) { scaleY = sy; }

    public void s0(float w, float h) {
        width = w;
        height = h;
    }

    public void setSize(float w, float h) { s0(w, h); }

    public void u0(i t) { touchable = t; }

    public void setTouchable(i t) { u0(t); }

    public i getTouchable() { return touchable; }

    public void v0(boolean v) { visible = v; }

    public void setVisible(boolean v) { v0(v); }

    public boolean isVisible() { return visible; }

    public void w0(float w) { width = w; }

    public void y0(float y) { this.y = y; }

    /** setZIndex: an index past the end moves the actor to the front. */
    public void z0(int index) {
        if (parent == null) return;
        List<b> kids = parent.getChildren();
        // Clamps a negative index to 0, where libGDX throws IllegalArgumentException.
        if (kids.remove(this)) kids.add(Math.max(0, Math.min(index, kids.size())), this);
    }

    /** The actor itself if the local point is inside its bounds and it is visible and (if asked) touchable. */
    public b hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable != i.enabled || !visible) return null;
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    public boolean isDescendantOf(b actor) {
        for (b at = this; at != null; at = at.parent) if (at == actor) return true;
        return false;
    }

    public k parentToLocalCoordinates(k v) {
        double r = Math.toRadians(rotation), cos = Math.cos(r), sin = Math.sin(r);
        float tx = v.c - x - originX, ty = v.d - y - originY;
        return v.j((float) (tx * cos + ty * sin) / scaleX + originX, (float) (ty * cos - tx * sin) / scaleY + originY);
    }

    public k localToParentCoordinates(k v) {
        double r = Math.toRadians(rotation), cos = Math.cos(r), sin = Math.sin(r);
        float tx = (v.c - originX) * scaleX, ty = (v.d - originY) * scaleY;
        return v.j((float) (tx * cos - ty * sin) + originX + x, (float) (tx * sin + ty * cos) + originY + y);
    }

    public k stageToLocalCoordinates(k v) {
        if (parent != null) parent.stageToLocalCoordinates(v);
        return parentToLocalCoordinates(v);
    }

    /** Fires the event at this actor and bubbles it up the parent chain (the project adds no capture listeners). */
    public void fire(f_2 event) {
        event.target = this;
        ArrayList<b> chain = new ArrayList<>();
        for (b at = this; at != null; at = at.parent) chain.add(at);
        // Unlike libGDX, this ignores stop() and the bubbles flag, so every listener up the chain
        // runs, and it returns nothing instead of whether the event was cancelled.
        for (b at : chain)
            for (InputListener l : at.listeners.toArray(new InputListener[0])) {
                event.listenerActor = at;
                if (l.handle(event)) event.handled = true;
            }
    }
}
