/*
 * Shows a combo count as a multiply sign followed by one or two digit pictures, kept as one lazily
 * created shared object. showCombo first sets the digit pictures and positions from the count,
 * then starts the intro sequence and adds the indicator to the given stage. Because the same
 * object is reused for every combo, each step resets state left by the previous showing, and the Z
 * override undoes the hidden ones slot.
 */
package game.combo;

import app.screen.BaseGame;

import e.d.a.z.a.e_2;
import e.d.a.z.a.k.d_2;
import e.d.a.z.a.l.l;

public class ComboIndicator extends e_2 {

    public static ComboIndicator instance;
    /**
     * Computed once during class initialisation from BaseGame.renderer(), so the renderer must be
     * available before ComboIndicator is first touched.
     */
    public static final float centerX = BaseGame.renderer().c0() / 2f, centerY = BaseGame.renderer().Z() / 2f;
    public d_2 multiplySign, tensDigit, onesDigit;
    public l
            tensDrawable,
            onesDrawable;

    public ComboIndicator() {
        multiplySign = new d_2(BaseGame.asset().getRegion("ic_combo_x"));
        tensDigit = new d_2(BaseGame.asset().getRegion("ic_combo_1"));
        onesDigit = new d_2(BaseGame.asset().getRegion("ic_combo_0"));

        tensDrawable = new l();
        onesDrawable = new l();

        // Sized from the sign's L() plus room for two tens-digit L() values, and the sign's B().
        s0(multiplySign.L() + tensDigit.L() * 2, multiplySign.B());
        k0(1);
        n0(centerX + 20, centerY - 50, 1);

        multiplySign.m0(0, B() / 2f - multiplySign.B() / 2f);
        tensDigit.m0(multiplySign.M() + multiplySign.L(), B() - tensDigit.B());
        // The ones slot sits 15 units back from the tens digit's M() plus L(), so the two digits
        // overlap slightly.
        onesDigit.m0(tensDigit.M() + tensDigit.L() - 15, B() - onesDigit.B());

        C0(multiplySign);
        C0(tensDigit);
        C0(onesDigit);
    }


    /**
     * Created on the first call; every later call returns the same object, so its children and
     * drawables are shared across all combos.
     */
    public static ComboIndicator getInstance() {
        if (instance == null) {
            instance = new ComboIndicator();
        }
        return instance;
    }


    // Pops the indicator in, holds it briefly, then runs doAfter as it starts to fade and shrink.
    public final void playIntro(Runnable doAfter) {
        // These calls run before the new sequence is added with n, so every play begins from the
        // same starting values rather than wherever the last play stopped.
        r();
        p0(0f);
        z().d = 0f;

        n(e.d.a.z.a.j.a.t(
                e.d.a.z.a.j.a.i(
                        e.d.a.z.a.j.a.q(1f, 1f, .4f, e.d.a.x.d_2.k),
                        e.d.a.z.a.j.a.c(1f, .25f, e.d.a.x.d_2.a)
                ),
                e.d.a.z.a.j.a.d(.25f),
                e.d.a.z.a.j.a.j(
                        e.d.a.z.a.j.a.c(0, 1.5f, e.d.a.x.d_2.a),
                        e.d.a.z.a.j.a.q(0, 0, .25f, e.d.a.x.d_2.a),
                        e.d.a.z.a.j.a.n(doAfter)
                )
        ));
    }

    /**
     * The asset name is built from the value, e.g. 7 gives "ic_combo_7"; each slot reuses its own
     * drawable object.
     */
    public final void setDigitImage(d_2 digit, l drawable, int value) {
        drawable.r(BaseGame.asset().getRegion("ic_combo_" + value));
        // The slot is resized to the new picture's region each time, so the layout follows
        // whichever digit was set.
        digit.s0(drawable.q().c(), drawable.q().b());
        digit.F0(drawable);
        digit.v0(true);
    }

    public void showCombo(int combo, e_2 stage, Runnable doAfter) {
        updateDigits(combo);
        playIntro(doAfter);
        // The same shared object is added to the stage on every call.
        stage.C0(this);
    }

    public final void updateDigits(int combo) {
        // Counts 0 to 9 take this branch, e.g. 7 loads ic_combo_7 into the tens slot; counts from
        // 100 split as combo / 10 and combo % 10, so 123 asks for ic_combo_12 and ic_combo_3.
        if (combo < 10) {
            // A single digit is shown in the tens slot and the ones slot is hidden.
            onesDigit.v0(false);
            setDigitImage(tensDigit, tensDrawable, combo);
            tensDigit.m0(multiplySign.M() + multiplySign.L(), B() - tensDigit.B());
        } else {
            // For 37 this gives tensNumber 3 and onesNumber 7.
            int tensNumber = combo / 10;
            int onesNumber = combo % 10;
            setDigitImage(tensDigit, tensDrawable, tensNumber);
            setDigitImage(onesDigit, onesDrawable, onesNumber);
            tensDigit.m0(multiplySign.M() + multiplySign.L(), B() - tensDigit.B());
            onesDigit.m0(tensDigit.M() + tensDigit.L() - 15, B() - onesDigit.B());
        }
    }

    @Override
    public boolean Z() {
        // Passes true to v0 on the ones slot, undoing the false that a single-digit count sets, so
        // the next two-digit combo starts from that state.
        onesDigit.v0(true);
        r();
        return super.Z();
    }
}
