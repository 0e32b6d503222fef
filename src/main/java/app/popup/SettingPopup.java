/*
 * Builds a settings popup with a language button and two audio toggles, created once as a static
 * instance when the class loads. showAt first syncs the toggle icons with Main.iSound, stores the
 * target and starts ActionEffects.bounceInAndRun. The language button reads that stored target to
 * open the shared LanguagePopup, and the close listener it installs reverses the i.disabled and
 * v0(false) calls made on click. The close button runs ActionEffects.pulseAndRun and then
 * closeCallback without a null check, so setCloseCallback has to be called before the popup can be
 * closed.
 */
package app.popup;

import com.Main;

import game.ui.ActionEffects;
import game.ui.ButtonWidget;
import game.ui.LanguageBundle;
import game.render.LabelLocalizer;
import app.screen.BaseGame;
import e.d.a.z.a.b;
import e.d.a.z.a.e_2;
import e.d.a.z.a.f_2;
import e.d.a.z.a.i;
import e.d.a.z.a.k.d_2;
import e.d.a.z.a.k.g_2;
import e.d.a.z.a.l.c_2;

public class SettingPopup extends e_2 {
     /**
      * Created eagerly during class initialisation, so BaseGame.renderer() and BaseGame.asset()
      * must already be usable when SettingPopup is first touched.
      */
     static SettingPopup instance = new SettingPopup();
     final float centerX = BaseGame.renderer().getWorldWidth() / 2f;
     final float centerY = BaseGame.renderer().getWorldHeight() / 2f;
     d_2 closeButton;
     /**
      * Set by showAt and read by the language listener, so the language popup opens at whatever
      * target the last showAt received; it stays null until showAt runs.
      */
     e_2 target;
     ButtonWidget languageButton;
     ButtonWidget soundButton, musicButton;
     Runnable closeCallback;

     public SettingPopup(){
          // background image
          b frame = new d_2(BaseGame.asset().getRegion("frame_plum"));
          frame.s0(496, 390);
          C0(frame);

          s0(496, 390);
          k0(1);
          n0(centerX, centerY, 1);

          // shadow
          b shadow = new d_2(BaseGame.asset().getRegion("shadow_popup"));
          shadow.m0(frame.M() + frame.L() / 2 - shadow.L()/2, frame.O() + 30);
          C0(shadow);

          // title label
          g_2 title = new g_2(LanguageBundle.translate("txt_setting", Main.idLanguage), new g_2.a(Main.fontGameNotBorder, null));
          LabelLocalizer.getInstance().registerText("txt_setting", title);
          title.K0(0.7f, -0.7f);
          title.H0(1);
          title.e0(0, 0, title.c(), title.d());
          title.m0(frame.M() + frame.L() / 2 - title.L() / 2, 15 - title.B());
          C0(title);

          // close button
          closeButton = new d_2(BaseGame.asset().getRegion("ic_x"));
          closeButton.m0(frame.M() + frame.L() - closeButton.L() - 10, 13);
          C0(closeButton);

          // language button
          languageButton = new ButtonWidget(BaseGame.asset().getRegion("btn_blue"), BaseGame.asset().getRegion("ic_" + Main.idLanguage), Main.fontGameNotBorder,
                  LanguageBundle.translate("txt_language", Main.idLanguage));
          languageButton.setFontScale(0.6f, -0.6f);
          languageButton.setLabelOffset(10, 0);

          languageButton.m0(frame.M() + frame.L() / 2 - languageButton.L() / 2, frame.O() + frame.B() / 2 + 40);
          C0(languageButton);
          // The label gets the bundle key through i0 before being passed to
          // LabelLocalizer.addLabel, whereas the title is registered with registerText and the key
          // directly.
          languageButton.getLabel().i0("txt_language");
          LabelLocalizer.getInstance().addLabel(languageButton.getLabel());

          soundButton = new ButtonWidget(BaseGame.asset().getRegion("btn_sound"), BaseGame.asset().getRegion("ic_sound_on"));
          // This string must contain "on" or "off" and name an asset region, because the toggle
          // listener rewrites it and loads the icon by it.
          soundButton.i0("ic_sound_on");
          addToggleListener(soundButton);
          soundButton.m0(languageButton.M(), languageButton.O() - soundButton.B() - 15);
          C0(soundButton);

          musicButton = new ButtonWidget(BaseGame.asset().getRegion("btn_sound"), BaseGame.asset().getRegion("ic_music_on"));
          musicButton.i0("ic_music_on");
          addToggleListener(musicButton);
          musicButton.m0(languageButton.M() + languageButton.L() - musicButton.L(), soundButton.O());
          C0(musicButton);

          u0(i.disabled);
          addButtonListeners();
     }

     /**
      * Returns the same shared instance as getInstance; neither method creates a new popup.
      */
     public static SettingPopup peekInstance() { return getInstance(); }

     public static SettingPopup getInstance() {
          return instance;
     }

     /**
      * Uses the same "ic_" + language id region pattern as the constructor, so a region must exist
      * for every language id passed in.
      */
     public void updateLanguageIcon(String idLanguage){
          languageButton.setIcon(BaseGame.asset().getRegion("ic_" + idLanguage));
     }

     private void addButtonListeners() {
          languageButton.p(new c_2() {
               @Override
               public void l(f_2 event, float x, float y) {
                    super.l(event, x, y);
                    Main.iSound.playSound("btn_click", 1f);
                    // These two calls are undone in reverse by the close listener below, so this
                    // popup gets back to its earlier state only once the language popup closes.
                    SettingPopup.this.u0(i.disabled);
                    SettingPopup.getInstance().v0(false);
                    LanguagePopup languagePopup = LanguagePopup.getSharedInstance();
                    languagePopup.setCloseListener(() -> {
                         SettingPopup.getInstance().v0(true);
                         SettingPopup.this.u0(i.enabled);
                    });
                    // The callback passed here sets the language popup back to i.enabled.
                    languagePopup.showPopup(SettingPopup.this.target, ()->{
                         LanguagePopup.getSharedInstance().u0(i.enabled);
                    });
               }
          });

          closeButton.p(new c_2() {
               @Override
               public void l(f_2 event, float x, float y) {
                    super.l(event, x, y);
                    Main.iSound.playSound("btn_click", 1f);
                    // The close button is switched back to i.enabled only inside the pulse
                    // callback, right before closeCallback runs.
                    SettingPopup.this.closeButton.u0(i.disabled);
                    ActionEffects.pulseAndRun(SettingPopup.instance, ()->{
                         SettingPopup.this.closeButton.u0(i.enabled);
                         SettingPopup.this.closeCallback.run();
                    });
               }
          });
     }

     public SettingPopup setCloseCallback(Runnable closeCallback) {
          this.closeCallback = closeCallback;
          return this;
     }

     public void showAt(e_2 target, Runnable onComplete) {
          // Icons are synced before the show effect starts, so sound or music changes made
          // elsewhere appear on the next show.
          refreshToggleIcons();
          this.target = target;
          ActionEffects.bounceInAndRun(this, target, onComplete);
     }

     private void addToggleListener(ButtonWidget button) {
          button.p(new c_2() {
               @Override
               public void l(f_2 event, float x, float y) {
                    super.l(event, x, y);
                    Main.iSound.playSound("btn_click", 1f);
                    // the button's name is its icon name; swap its on/off part
                    String currentIcon = button.C();
                    // Example: "ic_sound_on" contains "on" and becomes "ic_sound_off";
                    // "ic_sound_off" has no "on", so "off" is replaced and it returns to
                    // "ic_sound_on". replace changes every occurrence of the substring.
                    String newIcon = currentIcon.contains("on")
                        ? currentIcon.replace("on", "off")
                        : currentIcon.replace("off", "on");
                    // Main.iSound.toggle receives the new icon name, so sound and music are told
                    // apart only by that string.
                    Main.iSound.toggle(newIcon);
                    button.i0(newIcon);
                    button.setIcon(BaseGame.asset().getRegion(newIcon));
               }
          });
     }

     private void refreshToggleIcons() {
          // The state comes from Main.iSound, not from the stored name, and this resets the name
          // the toggle listener reads on its next click.
          if (Main.iSound.isSoundOff()) {
               soundButton.i0("ic_sound_off");
          } else {
               soundButton.i0("ic_sound_on");
          }
          soundButton.setIcon(BaseGame.asset().getRegion(soundButton.C()));

          if (Main.iSound.isMusicOff()) {
               musicButton.i0("ic_music_off");
          } else {
               musicButton.i0("ic_music_on");
          }
          musicButton.setIcon(BaseGame.asset().getRegion(musicButton.C()));
     }


}
