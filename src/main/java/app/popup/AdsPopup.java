/*
 * Builds a coin-for-ad popup on top of Popup, and lays it out once when the eagerly created
 * singleton is constructed. Every element is placed from the frame, which is placed first. A glow
 * driven by startSpin sits behind the coin icon, and a watch button and a close icon are added. A
 * watch tap with the platform ready registers a callback that runs onAdsDone only on a true
 * result, then clears it and hides the popup. When the platform is not ready, onAdsDone is dropped
 * and AdsPopup2 is shown on the group returned by F().
 */
package app.popup;

import com.Main;

import app.wheel.CoinFlyEffect;
import game.config.GameConfig;
import game.render.LabelLocalizer;
import game.ui.ButtonWidget;
import game.ui.LanguageBundle;
import app.screen.BaseGame;
import e.d.a.z.a.b;
import e.d.a.z.a.f_2;
import e.d.a.z.a.j.a;
import e.d.a.z.a.k.d_2;
import e.d.a.z.a.k.g_2;
import e.d.a.z.a.l.c_2;

public class AdsPopup extends Popup {

    /**
     * Created when the class loads, so buildLayout runs once and getInstance returns this object
     * unless the public field is reassigned.
     */
    public static AdsPopup INSTANCE = new AdsPopup();

    public d_2 frame;
    public g_2 adsDescLabel;
    /**
     * Cleared after each watch tap's outcome, on both the callback path and the not-ready path, so
     * an action set through setOnAdsDone runs at most once.
     */
    public Runnable onAdsDone;

    public static AdsPopup getInstance() {
        return INSTANCE;
    }

    public AdsPopup() {
        buildLayout();
        CoinFlyEffect.getInstance();
    }

    // ── Layout construction ───────────────────────────────────────────────────

    public final void buildLayout() {
        frame = BaseGame.asset().imageBuilder("frame_plum").build();

        g_2 title = new g_2(LanguageBundle.translate("ads_notice", Main.idLanguage), new g_2.a(Main.po40, null));
        title.H0(1);
        title.J0(1.3f);
        LabelLocalizer.getInstance().registerText("ads_notice", title);
        d_2 xIcon = BaseGame.asset().imageBuilder("ic_x").build();
        b shadow = BaseGame.asset().imageBuilder("shadow_popup").build();

        // The amount is formatted into the text once, at build time, so later changes to
        // GameConfig.goldWatchAds reach the label only through setAdsText.
        adsDescLabel = new g_2(
                LanguageBundle.translateFormat("ads_desc", GameConfig.goldWatchAds + "", Main.idLanguage),
                new g_2.a(Main.po40, null));
        adsDescLabel.O0(true);
        adsDescLabel.w0(450);
        adsDescLabel.H0(1);

        shadow.s0(483, 78);

        // The frame is placed first because every later element, including those in addCoinIcon
        // and addWatchButton, is offset from frame.M() and frame.O().
        frame.m0(
                (BaseGame.renderer().c0() - frame.L()) / 2f,
                (BaseGame.renderer().Z() - frame.B()) / 2f);
        title.m0(frame.M() + (frame.L() - title.L()) / 2f, frame.O() + 40);
        shadow.m0(frame.M(), frame.O() + 43);
        adsDescLabel.m0(frame.M() + (frame.L() - adsDescLabel.L()) / 2f, frame.O() + 125);
        xIcon.m0(frame.M() + 395, frame.O() + 20);

        C0(frame);
        C0(title);
        C0(shadow);
        C0(adsDescLabel);
        C0(xIcon);

        addCoinIcon();
        addWatchButton();
        bindCloseListener(xIcon);
    }

    public final void addCoinIcon() {
        b coinIcon = BaseGame.asset().imageBuilder("icon_coins").build();
        d_2 glow = BaseGame.asset().imageBuilder("glow").build();

        glow.s0(glow.L() * 0.6f, glow.B() * 0.6f);
        coinIcon.s0(coinIcon.L() * 0.8f, coinIcon.B() * 0.8f);

        coinIcon.m0(frame.M() + (frame.L() - coinIcon.L()) / 2f, frame.O() + 330);
        glow.m0(
                coinIcon.M() + (coinIcon.L() - glow.L()) / 2f,
                coinIcon.O() + (coinIcon.B() - glow.B()) / 2f);

        C0(glow);
        C0(coinIcon);

        glow.k0(1);
        startSpin(glow);
    }

    /**
     * Each call hands the actor a chain whose last runnable calls startSpin again on the same
     * actor, so the chain is rebuilt each time that runnable runs; a null actor stops before
     * anything is queued.
     */
    public final void startSpin(d_2 actor) {
        if (actor == null)
            return;
        actor.n(
                a.s(
                        a.k(360f, 3f),
                        a.n(() -> startSpin(actor))));
    }

    public final void addWatchButton() {
        ButtonWidget watchBtn = new ButtonWidget(
                BaseGame.asset().getRegion("btn_watch"),
                LanguageBundle.translate("watch", Main.idLanguage),
                Main.po40);
        watchBtn.setLabelScale(1.3f);
        watchBtn.moveLabel(15, 0);
        watchBtn.getLabel().i0("watch");
        LabelLocalizer.getInstance().addLabel(watchBtn.getLabel());
        watchBtn.m0(
                frame.M() + (frame.L() - watchBtn.L()) / 2f,
                frame.O() + 550);

        C0(watchBtn);

        watchBtn.p(new c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                super.l(event, x, y);
                Main.iSound.playSound("btn_click", 1f);
                if (Main.platform.isReady()) {
                    Main.platform.setCallback((boolean value) -> {
                        if (value && onAdsDone != null) {
                            onAdsDone.run();
                        }
                        // Cleared whatever the result, so a later ad cannot run an action meant
                        // for this one.
                        onAdsDone = null;
                        hidePopup();
                    });
                } else {
                    // The not-ready path also drops the pending action, so a caller's reward is
                    // not run from this tap.
                    onAdsDone = null;
                    AdsPopup2.getInstance().showPopup(AdsPopup.this.F());
                }
            }
        });
    }

    public final void bindCloseListener(d_2 closeBtn) {
        closeBtn.p(new c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                super.l(event, x, y);
                Main.iSound.playSound("btn_click", 1f);
                // hidePopup runs onClose once its animation ends.
                hidePopup();
            }
        });
    }

    // ── Setters ───────────────────────────────────────────────────────────────

    public AdsPopup setOnAdsDone(Runnable onAdsDone) {
        this.onAdsDone = onAdsDone;
        // Setters return this so that calls chain, e.g.
        // getInstance().setOnAdsDone(r).setOnClose(c).
        return this;
    }

    public AdsPopup setOnClose(Runnable onClose) {
        // This is the field inherited from Popup, which hidePopup runs. The close icon, the
        // backdrop tap and a finished ad callback all reach it.
        this.onClose = onClose;
        return this;
    }

    public AdsPopup setAdsText(String text) {
        adsDescLabel.M0(text);
        return this;
    }
}
