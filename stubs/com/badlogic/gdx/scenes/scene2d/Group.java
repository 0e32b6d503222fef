// Stand-in for libGDX's Group (com.badlogic.gdx.scenes.scene2d.Group): holds the Group implementation for all its names.
package com.badlogic.gdx.scenes.scene2d;

import e.d.a.x.k;
import e.d.a.z.a.b;
import e.d.a.z.a.e_2;
import e.d.a.z.a.i;
import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
    private final ArrayList<b> kids = new ArrayList<>();

    public void C0(b actor) { addActor(actor); }

    /** Adding a child it already holds is a no-op (also for NumberSlots, whose parent stays null). */
    public void addActor(b actor) {
        if (kids.contains(actor)) return;
        if (actor.getParent() != null) actor.getParent().removeActor(actor);
        kids.add(actor);
        link(actor, this);
    }

    public boolean removeActor(b actor) {
        if (!kids.remove(actor)) return false;
        link(actor, null);
        return true;
    }

    private void link(b actor, Group p) {
        if (this instanceof e_2) actor.l0((e_2) p);
        else actor.setParent(p);
    }

    public List<b> getChildren() { return kids; }

    public void q() { clear(); }

    /** clearActions, clearListeners and clearChildren. */
    public void clear() {
        r();
        s();
        for (b kid : kids) link(kid, null);
        kids.clear();
    }

    /** Acts itself, then a snapshot of the children (visible or not). */
    public void m(float delta) {
        super.m(delta);
        for (b kid : kids.toArray(new b[0])) kid.m(delta);
    }

    /** Draws the visible children in order, passing parentAlpha times this alpha. */
    public void v(e.d.a.v.s.a batch, float parentAlpha) {
        // Applies no group transform or culling, which libGDX's Group may do before drawing its
        // children.
        float alpha = parentAlpha * getAlpha();
        for (b kid : kids.toArray(new b[0])) if (kid.isVisible()) kid.v(batch, alpha);
    }

    /** Deepest visible (and touchable) actor under the point, last child first. */
    public b hit(float x, float y, boolean touchable) {
        if (touchable && getTouchable() == i.disabled || !isVisible()) return null;
        k point = new k();
        for (int n = kids.size() - 1; n >= 0; n--) {
            b kid = kids.get(n);
            if (!kid.isVisible()) continue;
            kid.parentToLocalCoordinates(point.j(x, y));
            b hit = kid.hit(point.c, point.d, touchable);
            if (hit != null) return hit;
        }
        return super.hit(x, y, touchable);
    }
}
