package app.popup;

import e.d.a.v.b;
import e.d.a.z.a.e_2;
import e.d.a.z.a.f_2;
import e.d.a.z.a.j.a;
import e.d.a.z.a.j.o;
import e.d.a.z.a.k.d_2;
import e.d.a.z.a.l.c_2;
import app.screen.BaseGame;
import app.ui.util.ImageUtils;

/**
 * Base overlay popup.
 * Adds a full-screen background while visible, and exposes
 * showPopup / hidePopup with animated transitions.
 */
public class Popup extends e_2 {

    public Runnable onClose;
    public e_2 parentStage;
    public d_2 background;

    public Popup() {
        background = ImageUtils.solidColorImage(1, b.i);
        background.s0(BaseGame.renderer().c0(), BaseGame.renderer().Z());
        this.s0(background.L(), background.B());
        k0(1);
        C0(background);
    }

    /** Animate out and detach from the parent stage. */
    public void hidePopup() {
        // onClose runs from the last step, after both the 1.1 scale and the fade have had their
        // 0.3 s.
        n(a.r(a.j(
                a.p(1.1f, 1.1f, 0.3f),
                a.b(0f, 0.3f),
                a.n(() -> {
                    if (onClose != null) {
                        onClose.run();
                    }
                }))));

        // The 0.3 delay equals the length of the content animation, so the detach waits for it to
        // finish.
        background.n(a.s(a.e(0.3f), a.n(this::Z)));
    }

    /** Attach to parentGroup, animate in, and wire up backdrop click-to-dismiss. */
    public void showPopup(e_2 parentGroup) {
        parentStage = parentGroup;
        parentGroup.C0(this);

        // Backdrop
        background.s();
        background.r();
        background.n(new o(0.3f) {
            @Override
            public void n(float alpha) {
                // The backdrop peaks at 80% of the incoming value, e.g. 1.0 → 0.8 and 0.5 → 0.4.
                background.z().d = alpha * 0.8f;
            }
        });
        background.p(new c_2() {
            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                // Any press on the backdrop dismisses the popup.
                hidePopup();
                return super.i(event, x, y, pointer, button);
            }
        });

        // Content bounce-in
        p0(1.1f);
        z().d = 0f;
        n(a.r(a.i(
                a.p(1f, 1f, 0.3f),
                a.b(1f, 0.3f))));
    }
}
