/*
 * Shows a language picker as one popup built when the class is initialized. The constructor draws
 * the frame, shadow, title and close icon. It then lays out one button per entry of
 * GameConfig.languageCodes, three to a row, and highlights the current language. Picking a
 * different language updates Main.idLanguage, the settings icon and the label localizer. Closing
 * saves the language to GameSession, plays an exit effect and runs an optional close listener.
 */
package app.popup;

import com.Main;

import game.ui.ActionEffects;
import game.ui.LanguageBundle;
import game.render.LabelLocalizer;
import game.config.GameConfig;
import game.locale.LanguageListener;
import app.game.GameSession;
import app.screen.BaseGame;
import e.d.a.v.b;
import e.d.a.z.a.e_2;
import e.d.a.z.a.f_2;
import e.d.a.z.a.i;
import e.d.a.z.a.k.d_2;
import e.d.a.z.a.k.g_2;
import e.d.a.z.a.l.c_2;

public class LanguagePopup extends e_2 {
    /**
     * Created in the static initializer, so the constructor, with its BaseGame.renderer() and
     * BaseGame.asset() reads, runs when the class is first initialized; getInstance and
     * getSharedInstance both return this object.
     */
    private static final LanguagePopup INSTANCE;
    private final float centerX;
    private final float centerY;
    /**
     * Assigned at the end of the constructor to LabelLocalizer's instance; the language click
     * handler returns early while it is null.
     */
    private final LanguageListener languageListener;
    private d_2 closeButton;
    /**
     * The button currently colored b.e_4; every other language button carries b.g, and a click
     * moves the b.e_4 color from this button to the new one.
     */
    private d_2 selectedButton;
    private Runnable closeListener;

    static {
        INSTANCE = new LanguagePopup();
    }

    public LanguagePopup() {
        this.centerX = BaseGame.renderer().c0() / 2.0f;
        this.centerY = BaseGame.renderer().Z() / 2.0f;
        final d_2 frame = new d_2(BaseGame.asset().getRegion("frame_plum"));
        frame.s0(634.0f, 421.0f);
        this.C0(frame);
        this.s0(frame.L(), frame.B());
        this.k0(1);
        this.n0(this.centerX, this.centerY, 1);
        final e.d.a.z.a.b shadow = new d_2(BaseGame.asset().getRegion("shadow_popup"));
        shadow.m0(frame.M() + frame.L() / 2.0f - shadow.L() / 2.0f, frame.O() + 30.0f);
        this.C0(shadow);
        final g_2 title = new g_2(LanguageBundle.translate("txt_language", Main.idLanguage), new g_2.a(Main.fontGameNotBorder, null));
        LabelLocalizer.getInstance().registerText("txt_language", title);
        title.K0(0.7f, -0.7f);
        title.H0(1);
        title.e0(0.0f, 0.0f, title.c(), title.d());
        title.m0(frame.M() + frame.L() / 2.0f - title.L() / 2.0f, 15.0f - title.B());
        this.C0(title);
        (this.closeButton = new d_2(BaseGame.asset().getRegion("ic_x"))).m0(frame.M() + frame.L() - this.closeButton.L() - 10.0f, 13.0f);
        this.C0(this.closeButton);
        this.buildLanguageButtons(frame);
        this.bindCloseButton();
        this.u0(i.disabled);
        this.languageListener = LabelLocalizer.getInstance();
    }

    public static LanguagePopup getInstance() {
        return LanguagePopup.INSTANCE;
    }

    public static LanguagePopup getSharedInstance() {
        return LanguagePopup.INSTANCE;
    }

    private void buildLanguageButtons(final d_2 frame) {
        int row = 0;
        int col = 0;
        for (int i = 0; i < GameConfig.languageCodes.length; ++i) {
            // Starts a new row every third button, for example i = 3 gives row 1, col 0, and i = 4
            // gives row 1, col 1.
            if (i != 0 && i % 3 == 0) {
                ++row;
                col = 0;
            }
            final d_2 button = new d_2(BaseGame.asset().getRegion("ic_" + GameConfig.languageCodes[i]));
            button.i0(GameConfig.languageCodes[i]);
            button.m0(frame.M() + 125.0f + col * (button.L() + 100.0f), row * (button.B() + 80.0f) + 135.0f);
            button.f0(b.g);
            this.C0(button);
            // Only the button whose code equals Main.idLanguage at construction starts
            // highlighted; if no code matches, selectedButton stays null.
            if (GameConfig.languageCodes[i].equals(Main.idLanguage)) {
                this.selectedButton = button;
                button.f0(b.e_4);
            }
            this.bindLanguageButton(button);
            ++col;
        }
    }

    private void bindLanguageButton(final d_2 button) {
        button.p(new c_2() {
            public void l(final f_2 event, final float x, final float y) {
                super.l(event, x, y);
                Main.iSound.playSound("btn_click", 1.0f);
                // The handler takes the language code from button.C() on the clicked button and
                // compares it with Main.idLanguage.
                final String selected = button.C();
                // Clicking the language that is already active does nothing beyond the click
                // sound.
                if (LanguagePopup.this.languageListener == null || Main.idLanguage.equals(selected)) {
                    return;
                }
                // Main.idLanguage is written before the settings icon and the listener are told,
                // so anything reading it during those calls sees the new code.
                Main.idLanguage = selected;
                SettingPopup.peekInstance().updateLanguageIcon(selected);
                LanguagePopup.this.languageListener.onLanguageChanged(selected);
                // The old highlight is reset before the new one is set; the null check covers the
                // case where no button matched at construction.
                if (LanguagePopup.this.selectedButton != null) {
                    LanguagePopup.this.selectedButton.f0(b.g);
                }
                LanguagePopup.this.selectedButton = button;
                button.f0(b.e_4);
            }
        });
    }

    private void bindCloseButton() {
        this.closeButton.p(new c_2() {
            public void l(final f_2 event, final float x, final float y) {
                super.l(event, x, y);
                Main.iSound.playSound("btn_click", 1.0f);
                // The current language is written to GameSession on every close, whether or not it
                // changed.
                GameSession.getInstance().setLanguage(Main.idLanguage);
                // The close icon stays set to i.disabled until the pulse effect completes; only
                // then is it re-enabled and Z() called on the shared instance.
                LanguagePopup.this.closeButton.u0(i.disabled);
                ActionEffects.pulseAndRun(LanguagePopup.getInstance(), () -> {
                    LanguagePopup.this.closeButton.u0(i.enabled);
                    LanguagePopup.getInstance().Z();
                });
                // closeListener runs right after the pulse effect starts, not after it completes.
                if (LanguagePopup.this.closeListener != null) {
                    LanguagePopup.this.closeListener.run();
                }
            }
        });
    }

    public void showPopup(final e_2 parent, final Runnable onShown) {
        ActionEffects.bounceInAndRun(this, parent, onShown);
    }

    /**
     * Replaces any earlier listener and returns this popup for chaining.
     */
    public LanguagePopup setCloseListener(final Runnable onClose) {
        this.closeListener = onClose;
        return this;
    }
}
