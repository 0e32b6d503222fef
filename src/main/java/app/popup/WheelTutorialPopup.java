/*
 * Shows the wheel tutorial: a frame with an image, a wrapped message built from
 * GameConfig.freeTurnTicketWheel, and an OK button. One lazily created instance is shared. showFor
 * retranslates the message and then calls ActionEffects.zoomInAndRun, and the OK click calls Z()
 * on that instance before running the optional callback.
 */
package app.popup;

import com.Main;

import game.ui.ActionEffects;
import game.ui.ButtonWidget;
import game.ui.LanguageBundle;
import game.config.GameConfig;
import app.screen.BaseGame;
import e.d.a.z.a.b;
import e.d.a.z.a.e_2;
import e.d.a.z.a.f_2;
import e.d.a.z.a.k.d_2;
import e.d.a.z.a.k.g_2;
import e.d.a.z.a.l.c_2;

public class WheelTutorialPopup extends e_2 {
    private static final float centerX = BaseGame.renderer().getWorldWidth() / 2f;
    private static final float centerY = BaseGame.renderer().getWorldHeight() / 2f;
    private static WheelTutorialPopup instance;
    private g_2 messageLabel;
    private Runnable callback;

    public WheelTutorialPopup(){
        b frame = new d_2(BaseGame.asset().getRegion("fr_tutorial_wheel"));

        s0(frame.L(), frame.B());
        k0(1);
        n0(centerX, centerY, 1);

        C0(frame);

        b image = new d_2(BaseGame.asset().getRegion("ic_tutorial_spin"));
        image.m0(frame.M() + frame.L() - image.L() - 50, -image.B() / 2);
        C0(image);

        ButtonWidget button = new ButtonWidget(BaseGame.asset().getRegion("btn_green"), "OK", Main.fontGameNotBorder);
        button.setFontScale(0.8f, -0.8f);
        button.m0(L() / 2 - button.L() / 2, B() - button.B() / 2 - 15);
        C0(button);

        // The ticket count is turned into a string by concatenating it with "" before it is
        // formatted into txt_tutorial_wheel.
        messageLabel = new g_2(LanguageBundle.translateFormat("txt_tutorial_wheel","" + GameConfig.freeTurnTicketWheel, Main.idLanguage), new g_2.a(Main.fontGameNotBorder, null));
        messageLabel.K0(0.5f, -0.5f);
        messageLabel.s0(L() - 50, B() - 90);
        messageLabel.H0(10);
        messageLabel.n0(L() / 2, B() / 2 - 15 - messageLabel.B(), 1);
        messageLabel.O0(true);
        C0(messageLabel);

        button.p(new c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                super.l(event, x, y);

                // Acts on the static instance, which is this popup whenever it was built through
                // getInstance.
                instance.Z();
                // The callback may be left unset; it runs only when setCallback was given a
                // non-null value.
                if (callback != null) callback.run();
            }
        });
    }

    public static WheelTutorialPopup getInstance(){
        if (instance == null) instance = new WheelTutorialPopup();
        return instance;
    }

    public WheelTutorialPopup setCallback(Runnable callback){
        this.callback = callback;
        return this;
    }

    public void showFor(e_2 target, Runnable onComplete){
        instance.r();
        // Rebuilt on every show so the current Main.idLanguage and ticket count are used, not the
        // values from construction time.
        messageLabel.M0(LanguageBundle.translateFormat("txt_tutorial_wheel","" + GameConfig.freeTurnTicketWheel, Main.idLanguage));
        ActionEffects.zoomInAndRun(instance, target, onComplete);
    }
}
