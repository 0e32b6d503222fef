/*
 * Builds a notice popup showing the translated ads_notice title and ads_failed_desc message, and
 * hands out one shared copy of it. The constructor lays out the frame, title, shadow, close icon
 * and message, then wires the close icon and adds an OK button. Both controls play the click sound
 * and hide the popup. The title and message are registered with LabelLocalizer along with their
 * translation keys.
 */
package app.popup;

import com.Main;

import game.ui.ButtonWidget;
import game.ui.LanguageBundle;
import game.render.LabelLocalizer;
import app.screen.BaseGame;
import e.d.a.z.a.f_2;
import e.d.a.z.a.k.d_2;
import e.d.a.z.a.k.g_2;
import e.d.a.z.a.l.c_2;

public class AdsPopup2 extends Popup {
    /**
     * Created by the first getInstance call and reused after that, so the layout is built only
     * once for the shared copy.
     */
    private static AdsPopup2 instance;
    private d_2 frame;

    public AdsPopup2() {
        this.buildLayout();
    }

    public static AdsPopup2 getInstance() {
        if (instance == null) {
            instance = new AdsPopup2();
        }
        return instance;
    }

    private void buildLayout() {
        // frame is built and placed before everything else because every later position is
        // computed from its values, including the OK button's position in addOkButton.
        this.frame = BaseGame.asset().imageBuilder("frame_plum").build();
        final d_2 closeBtn = BaseGame.asset().imageBuilder("ic_x").build();
        final g_2 title = new g_2(LanguageBundle.translate("ads_notice", Main.idLanguage), new g_2.a(Main.po40, null));
        title.H0(1);
        title.i0("ads_notice");
        LabelLocalizer.getInstance().addLabel(title);
        final e.d.a.z.a.b shadow = BaseGame.asset().imageBuilder("shadow_popup").build();
        final g_2 message = new g_2(LanguageBundle.translate("ads_failed_desc", Main.idLanguage), new g_2.a(Main.po40, null));
        message.i0("ads_failed_desc");
        message.O0(true);
        message.H0(1);
        message.J0(1.2f);
        LabelLocalizer.getInstance().addLabel(message);
        shadow.s0(483.0f, 78.0f);
        message.s0(347.0f, 134.0f);
        this.frame.m0((this.L() - this.frame.L()) / 2.0f, (this.B() - this.frame.B()) / 2.0f);
        title.m0(this.frame.M() + (this.frame.L() - title.c()) / 2.0f, this.frame.O() + 35.0f);
        title.J0(1.3f);
        closeBtn.m0(this.frame.M() + 395.0f, this.frame.O() + 20.0f);
        shadow.m0(this.frame.M(), this.frame.O() + 43.0f);
        message.m0(this.frame.M() + 64.0f, this.frame.O() + 160.0f);
        this.C0(this.frame);
        this.C0(title);
        this.C0(shadow);
        this.C0(closeBtn);
        this.C0(message);
        // Both handlers are attached only after frame is placed, since addOkButton reads
        // this.frame to position the OK button.
        this.bindCloseListener(closeBtn);
        this.addOkButton();
    }

    private void bindCloseListener(final d_2 button) {
        // The close icon does exactly what the OK button does: it plays the click sound, then
        // calls hidePopup.
        button.p(new c_2() {
            public void l(final f_2 event, final float x, final float y) {
                super.l(event, x, y);
                Main.iSound.playSound("btn_click", 1.0f);
                AdsPopup2.this.hidePopup();
            }
        });
    }

    private void addOkButton() {
        final ButtonWidget button = new ButtonWidget(BaseGame.asset().getRegion("btn_red1"), "OK", Main.po40);
        button.setTextScale(1.3f);
        button.m0(this.frame.M() + this.frame.L() / 2.0f - button.L() / 2.0f, this.frame.O() + this.frame.B() - button.B() - 30.0f);
        this.C0(button);
        button.p(new c_2() {
            public void l(final f_2 event, final float x, final float y) {
                super.l(event, x, y);
                Main.iSound.playSound("btn_click", 1.0f);
                AdsPopup2.this.hidePopup();
            }
        });
    }

    /**
     * Stores the callback in the inherited onClose field and returns this popup for chaining; no
     * method in this class calls it.
     */
    public AdsPopup2 setCloseListener(final Runnable onClose) {
        this.onClose = onClose;
        return this;
    }
}
