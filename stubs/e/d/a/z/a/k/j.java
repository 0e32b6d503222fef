// Stand-in for libGDX's ScrollPane (com.badlogic.gdx.scenes.scene2d.ui.ScrollPane), obfuscated name: vertical drag scrolling, clipped hits.
package e.d.a.z.a.k;

import com.badlogic.gdx.scenes.scene2d.InputListener;
import e.d.a.z.a.e_2;
import e.d.a.z.a.f_2;

public class j extends e_2 {
    private final e.d.a.z.a.b widget;
    private boolean noScrollY;
    private float scrollY, lastY;

    public j(e.d.a.z.a.b widget) {
        this.widget = widget;
        C0(widget);
        // Dragging moves the scroll at once by the finger's travel, whereas libGDX's ScrollPane
        // pans through a gesture listener with flinging and a smoothed visual scroll.
        p(new InputListener() {
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                lastY = y;
                return !noScrollY;
            }

            public void touchDragged(f_2 event, float x, float y, int pointer) {
                k1(scrollY + y - lastY);
                lastY = y;
                p1();
            }
        });
    }

    /** setScrollingDisabled(x, y): the game always disables x. */
    public void o1(boolean x, boolean y) { noScrollY = y; }

    /** setScrollY */
    public void k1(float y) { scrollY = y; }

    /** updateVisualScroll: the widget gets the pane's width and at least its height, its top at the pane's top plus the scroll. */
    public void p1() {
        float h = noScrollY ? B() : Math.max(B(), widget instanceof o ? ((o) widget).prefHeight() : widget.B());
        scrollY = Math.max(0, Math.min(scrollY, h - B()));
        widget.e0(0, B() - h + scrollY, L(), h);
    }

    public void m(float delta) {
        p1();
        super.m(delta);
    }

    /** Clips: nothing outside the pane is hit. */
    public e.d.a.z.a.b hit(float x, float y, boolean touchable) {
        return x < 0 || x >= L() || y < 0 || y >= B() ? null : super.hit(x, y, touchable);
    }
}
