/*
 * A single shared pause popup. getOrCreate builds it once; the constructor lays out a frame, a
 * shadow, a translated title, three icon buttons (home, sound and music) and four translated text
 * buttons (continue, ranking, shop and language). show syncs the sound and music icons with
 * Main.iSound and stores returnScreen, which the button listeners then pass on to RankPopup,
 * ShopPopup and LanguagePopup. The onClose field is set only through setOnClose and is run by
 * close, by continue and by home. The listeners reach the popup through the static instance, so it
 * should be created with getOrCreate.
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

public class PausePopup extends e_2 {
	/**
	 * Half of two renderer values, read once when the popup is built, so later renderer changes
	 * don't move it.
	 */
	private final float centerX = BaseGame.renderer().c0() / 2f, centerY = BaseGame.renderer().Z() / 2f;
	
	/**
	 * Stays null until getOrCreate runs, so getInstance returns null before that.
	 */
	private static PausePopup instance = null;
	private ButtonWidget homeButton, soundButton, musicButton;
	private ButtonWidget continueButton, rankingButton, shopButton;
	private ButtonWidget languageButton;
	/**
	 * Written only by show and handed to the ranking, shop and language popups, so it is null if a
	 * button fires before the first show.
	 */
	private e_2 returnScreen;
	/**
	 * Can be null; every caller checks it before running it.
	 */
	private Runnable onClose;
	
	public static PausePopup getInstance() {
        return instance;
    }
	
	public static PausePopup getOrCreate() {
        if (instance == null) {
        	instance = new PausePopup();
        }
        return instance;
    }
	
	/**
	 * Each widget is placed from values of one placed before it: home from the title, sound and
	 * music 10f either side of home, continue 20f past home, then ranking, shop and language each
	 * 15f past the previous one. Reordering these blocks breaks that chain.
	 */
	public PausePopup() {
		b frame = new d_2(BaseGame.asset().getRegion("frame_plum"));
		s0(frame.L(), frame.B());
		k0(1); // translate to center when rotate/scale
		n0(centerX, centerY, 1); // set actual position
		
		C0(frame);
		
		b shadow = new d_2(BaseGame.asset().getRegion("shadow_popup"));
		shadow.m0(
			frame.M() + frame.L()/2f - shadow.L()/2f, 
			frame.O() + 35f
		);
		C0(shadow);
		
		g_2 title = new g_2(
			LanguageBundle.translate("txt_pause", Main.idLanguage), 
			new g_2.a(Main.fontGameNotBorder, null)
		);
		// Ties the key to this label in LabelLocalizer; every translated button below repeats this
		// with its own key.
		LabelLocalizer.getInstance().registerText("txt_pause", title);
		title.K0(0.7f, -0.7f);
		title.H0(1);
		title.e0(0f, 0f, title.c(), title.d());
		title.m0(frame.M() + frame.L()/2f - title.L()/2f, 15 - title.B());
		
		C0(title);
		
		homeButton = new ButtonWidget(BaseGame.asset().getRegion("btn_yellow_pause"), BaseGame.asset().getRegion("ic_home"));
		homeButton.m0(
			frame.M() + frame.L()/2f - homeButton.L()/2f,
			title.O() - title.B()		
		);
		C0(homeButton);

		soundButton = new ButtonWidget(BaseGame.asset().getRegion("btn_sound"), BaseGame.asset().getRegion("ic_sound_on"));
		soundButton.m0(
			homeButton.M() - soundButton.L() - 10f,
			homeButton.O()
		);
		// bindSoundToggle later reads this name back with C() and flips it between on and off, so
		// it must keep the on/off wording.
		soundButton.i0("ic_sound_on");
		bindSoundToggle(soundButton);
		C0(soundButton);

		musicButton = new ButtonWidget(BaseGame.asset().getRegion("btn_sound"), BaseGame.asset().getRegion("ic_music_on"));
		musicButton.m0(
			homeButton.M() + homeButton.L() + 10f,
			homeButton.O()
		);
		musicButton.i0("ic_music_on");
		bindSoundToggle(musicButton);
		C0(musicButton);

		continueButton = new ButtonWidget(BaseGame.asset().getRegion("btn_blue"), LanguageBundle.translate("txt_continue", Main.idLanguage), Main.fontGameNotBorder);
		LabelLocalizer.getInstance().registerText("txt_continue", continueButton.getLabel());
		continueButton.setLabelSize(0.6f, -0.6f);
		continueButton.m0(
			frame.M() + frame.L() / 2f - continueButton.L() / 2f, 
			homeButton.O() + homeButton.B() + 20f
		);
		C0(continueButton);

		rankingButton = new ButtonWidget(BaseGame.asset().getRegion("btn_blue"), LanguageBundle.translate("txt_ranking", Main.idLanguage), Main.fontGameNotBorder);
		LabelLocalizer.getInstance().registerText("txt_ranking", rankingButton.getLabel());
		rankingButton.setLabelSize(0.6f, -0.6f);
		rankingButton.m0(
			continueButton.M(), 
			continueButton.O() + continueButton.B() + 15f
		);
		C0(rankingButton);

		shopButton = new ButtonWidget(BaseGame.asset().getRegion("btn_blue"), LanguageBundle.translate("txt_shop", Main.idLanguage), Main.fontGameNotBorder);
		LabelLocalizer.getInstance().registerText("txt_shop", shopButton.getLabel());
		shopButton.setLabelSize(0.6f, -0.6f);
		shopButton.m0(
			rankingButton.M(),
			rankingButton.O() + rankingButton.B() + 15f
		);

		C0(shopButton);

		languageButton = new ButtonWidget(BaseGame.asset().getRegion("btn_blue"), LanguageBundle.translate("txt_language", Main.idLanguage), Main.fontGameNotBorder);
		LabelLocalizer.getInstance().registerText("txt_language", languageButton.getLabel());
		languageButton.setLabelSize(0.6f, -0.6f);
		languageButton.m0(
			shopButton.M(),
			shopButton.O() + shopButton.B() + 15f
		);

		C0(languageButton);

		u0(i.disabled);
		// Runs after every button field is assigned, because each listener uses those fields.
		bindButtons();

	}
	
	private void bindButtons() {
		homeButton.p(new c_2() {
			@Override
			public void l(f_2 event, float x, float y) {
				super.l(event, x, y);
				// Z() runs only when onClose is set, and only after onClose itself; with no
				// onClose the listener goes straight to the click sound and the "start" screen.
				if(onClose != null) {
					onClose.run();
					PausePopup.getOrCreate().Z();
				}
				Main.iSound.playSound("btn_click", 1f);
				BaseGame.setScreen(null, "start");
			}
		});
		continueButton.p(new c_2() {
			@Override
			public void l(f_2 event, float x, float y) {
				super.l(event, x, y);
				Main.iSound.playSound("btn_click", 1f);
				u0(i.disabled);
				// Z() comes before onClose here, the same order close() uses and the reverse of
				// the home listener.
				PausePopup.getInstance().Z();
				if(onClose != null) {
					onClose.run();
				}
			}
		});
		rankingButton.p(new c_2() {
			@Override
			public void l(f_2 event, float x, float y) {
				// The only listener that does its work before super.l.
				RankPopup.getInstance().showPopup(returnScreen);
				super.l(event, x, y);
				Main.iSound.playSound("btn_click", 1f);	
			}
		});
		shopButton.p(new c_2() {
			@Override
			public void l(f_2 event, float x, float y) {
				super.l(event, x, y);
				Main.iSound.playSound("btn_click", 1f);	
					
				ShopPopup shopPopup = ShopPopup.getShopPopup();
				// The shared ShopPopup is refreshed on every click, before it is shown.
				shopPopup.refresh();
				shopPopup.showPopup(returnScreen);
			}
		});
		languageButton.p(new c_2() {
			@Override
			public void l(f_2 event, float x, float y) {
				super.l(event, x, y);
				Main.iSound.playSound("btn_click", 1f);

				u0(i.disabled);
				PausePopup.getInstance().v0(false);

				LanguagePopup languagePopup = LanguagePopup.getSharedInstance();
				// Registered before showPopup; it undoes the v0(false) and u0(i.disabled) calls
				// above once the language popup closes.
				languagePopup.setCloseListener(() -> {
				    PausePopup.getInstance().v0(true);
					PausePopup.this.u0(i.enabled);
			    });
				languagePopup.showPopup(returnScreen, () -> {
				    LanguagePopup.getSharedInstance().u0(i.enabled);
			    });
			}
		});
	}

	/**
	 * Takes the same steps as the continue button, but without the click sound.
	 */
	public void close() {
		this.Z();
		if(onClose != null) {
			onClose.run();
		}
	}

	/**
	 * Replaces any earlier callback and returns this so it can be chained.
	 */
	public PausePopup setOnClose(Runnable onClose) {
		this.onClose = onClose;
		return this;
	}
	
	/**
	 * The onClose given here goes only to bounceInAndRun and does not change the field set by
	 * setOnClose.
	 */
	public void show(e_2 returnScreen, Runnable onClose) {
        refreshSoundIcons();
        this.returnScreen = returnScreen;
        ActionEffects.bounceInAndRun(this, returnScreen, onClose);
    }
	
	/**
	 * One listener serves both the sound and music buttons.
	 */
	private void bindSoundToggle(ButtonWidget button) {
		button.p(new c_2() {
			@Override
			public void l(f_2 event, float x, float y) {
				super.l(event, x, y);
				Main.iSound.playSound("btn_click", 1f);
				
				String icon = button.C();
				// Flips the name by substring, for example ic_music_on becomes ic_music_off and
				// back again. A name with "on" anywhere else would also be changed.
				if(icon.contains("on")) {
					icon = icon.replace("on", "off");
				} else {
					icon = icon.replace("off", "on");
				}
				
				// Main.iSound gets the new name, so the button's next state decides what it
				// toggles.
				Main.iSound.toggle(icon);
				
				button.i0(icon);
				button.setIconRegion(BaseGame.asset().getRegion(icon));
			}
		});
	}
	
	/**
	 * Re-reads the real state on every show, since the buttons only change their icons when
	 * clicked. It sets names in the ic_*_on/off form that the toggle listener expects.
	 */
	private void refreshSoundIcons() {
		if(Main.iSound.isSoundOff()) {
			soundButton.i0("ic_sound_off");
		} else {
			soundButton.i0("ic_sound_on");
		}
		soundButton.setIconRegion(BaseGame.asset().getRegion(soundButton.C()));// refresh new sound
		
		if(Main.iSound.isMusicOff()) {
			musicButton.i0("ic_music_off");
		} else {
			musicButton.i0("ic_music_on");
		}
		musicButton.setIconRegion(BaseGame.asset().getRegion(musicButton.C()));// refresh new music
	}
}
