/*
 * A single shared popup that presents a spin reward: ribbon, title, coin image with a glow that
 * keeps pulsing, amount and "Coin" labels, and an accept button. Callers chain setAmountText,
 * placeCoin, setCoinTarget and setOnFinish, then call showIn, which passes the popup to parent.C0
 * and starts the reward_spin effect and the action sequences. When accept is clicked, coins fly to
 * the shared target point. After 0.35 s the widgets are taken down, reward_spin stops and onFinish
 * runs. After 0.5 s a star_combo effect starts near the target.
 */
package app.popup;

import com.Main;

import game.effect.particle.ParticleEffect;
import app.game.GameServices;
import app.wheel.CoinFlyEffect;
import game.ui.ActionEffects;
import game.ui.ButtonWidget;
import game.ui.LanguageBundle;
import game.render.LabelLocalizer;
import app.screen.BaseGame;
import e.d.a.v.s.n;
import e.d.a.x.k;
import e.d.a.z.a.e_2;
import e.d.a.z.a.f_2;
import e.d.a.z.a.i;
import e.d.a.z.a.k.d_2;
import e.d.a.z.a.k.g_2;
import e.d.a.z.a.l.c_2;
import e.d.a.z.a.l.l;

public class RewardSpinPopup extends e_2 {
	/**
	 * Static, so computed once when the class loads, from the renderer as it is at that time.
	 */
	private static final float centerX = BaseGame.renderer().c0() / 2f, centerY = BaseGame.renderer().Z() / 2f;

	private static RewardSpinPopup instance = null;

	private d_2 ribbon, glowImage;
	private d_2 coinImage;
	private g_2 titleLabel, amountLabel, coinLabel;
	private ButtonWidget acceptButton;
	private Runnable onFinish;
	/**
	 * One shared point: setCoinTarget writes it, flyCoins receives it, and the star effect reads it
	 * 0.5 s later at c + 20, d + 30.
	 */
	private k target = new k();

	public static RewardSpinPopup getInstance() {
		return instance;
	}

	public static RewardSpinPopup getOrCreate() {
		if (instance == null) {
			instance = new RewardSpinPopup();
		}

		return instance;
	}

	public RewardSpinPopup() {
		// centerX * 2f and centerY * 2f give back the full renderer values.
		s0(centerX * 2f, centerY * 2f);
		ribbon = new d_2(BaseGame.asset().getRegion("ribbon_red"));
		ribbon.m0(centerX - ribbon.L() / 2f, 150f);

		titleLabel = new g_2(LanguageBundle.translate("txt_title_reward_spin", Main.idLanguage),
				new g_2.a(Main.fontGameNotBorder, null));
		titleLabel.i0("txt_title_reward_spin");
		titleLabel.H0(1);
		titleLabel.K0(1f, -1f);
		titleLabel.e0(0f, 0f, titleLabel.c(), titleLabel.d());
		titleLabel.m0(ribbon.M() + ribbon.L() / 2f - titleLabel.L() / 2f,
				ribbon.O() + ribbon.B() / 2f - titleLabel.B() / 2f - 25f);

		// Gets its key through i0 and goes to addLabel, where the button uses registerText with an
		// explicit key.
		LabelLocalizer.getInstance().addLabel(titleLabel);

		coinImage = new d_2(BaseGame.asset().getRegion("spin_coin_4"));
		coinImage.q0(2.5f, 2.5f);
		coinImage.k0(1);
		coinImage.n0(centerX, centerY - 70f, 1);

		glowImage = new d_2(BaseGame.asset().getRegion("glow"));
		glowImage.p0(1.3f);
		glowImage.k0(1);
		glowImage.n0(coinImage.M() + coinImage.L() / 2f, coinImage.O() + coinImage.B() / 2f, 1);

		// Started once here; pulseGlow keeps the sequence going on its own.
		pulseGlow(glowImage);

		// setAmountText replaces this text, for example "50" becomes "+50".
		amountLabel = new g_2("+200", new g_2.a(Main.fontGameNumber, null));
		amountLabel.K0(1.3f, -1.3f);
		amountLabel.e0(0f, 0f, amountLabel.c(), amountLabel.d());
		amountLabel.m0(coinImage.M() + coinImage.L(), coinImage.O() + 30f);

		coinLabel = new g_2("Coin", new g_2.a(Main.fontGameNotBorder, e.d.a.v.b.j("#FFDB31")));
		coinLabel.K0(0.8f, -0.8f);
		coinLabel.H0(1);
		coinLabel.e0(0f, 0f, coinLabel.c(), coinLabel.d());
		coinLabel.m0(coinImage.M() + coinImage.L() / 2f - coinLabel.L() / 2f,
				coinImage.O() + coinImage.B() - coinLabel.B() + 15f);

		acceptButton = new ButtonWidget(BaseGame.asset().getRegion("btn_play"),
				LanguageBundle.translate("txt_accept", Main.idLanguage), Main.fontGame);
		LabelLocalizer.getInstance().registerText("txt_accept", acceptButton.getLabel());
		acceptButton.setLabelSize(1f, -1f);
		acceptButton.setLabelOffset(0f, -10f);
		acceptButton.m0(centerX - acceptButton.L() / 2f, coinImage.O() + coinImage.B() + 230f);

		// The constructor only builds and places widgets; they reach C0 only in playSpinAnimation.
		bindAcceptButton();
	}

	public RewardSpinPopup setAmountText(String amount) {
		amountLabel.M0("+" + amount);
		return this;
	}

	private void bindAcceptButton() {
		acceptButton.p(new c_2() {

			@Override
			public void l(f_2 event, float x, float y) {
				super.l(event, x, y);
				u0(i.disabled); // prevent click again

				// Reads target, so setCoinTarget must already have been called.
				flyCoinToHud();
				acceptButton.r();

				// Teardown runs on a 0.35 s timer on acceptButton, before the 0.5 s star timer in
				// flyCoinToHud.
				ActionEffects.delayAndRun(acceptButton, 0.35f, () -> {
					ribbon.Z();
					titleLabel.Z();
					coinImage.Z();
					glowImage.Z();
					acceptButton.Z();
					amountLabel.Z();

					amountLabel.V(0f, 30f);

					// Stops the effect started in playSpinAnimation.
					GameServices.getInstance().getAsset("reward_spin").stop();

					// Z() runs on the static instance, then onFinish runs if one is set.
					RewardSpinPopup.getInstance().Z(); // close popup
					if (onFinish != null) {
						onFinish.run();
					}
				});
			}
		});
	}

	private void flyCoinToHud() {
		// The start point shares centerX with the accept button and uses its O().
		k from = new k(centerX, acceptButton.O());

		CoinFlyEffect.getInstance().flyCoins(from, target);

		// This timer runs on LuckySpinScreen.obtainInstance(), not on the popup's widgets. It
		// fires 0.15 s after teardown and draws at the target plus (20, 30); for example a target
		// of (100, 500) gives (120, 530).
		ActionEffects.delayAndRun(LuckySpinScreen.obtainInstance(), 0.5f, () -> {
			ParticleEffect fx = GameServices.getInstance().getAsset("star_combo");
			fx.setEmitterColor(0, e.d.a.v.b.y);
			fx.start(LuckySpinScreen.obtainInstance(), target.c + 20, target.d + 30, 1f, 0f);
			u0(i.enabled);
		});

	}

	/**
	 * Called on every showIn. Each widget is reset with r() and z().d = 0f before its new sequence
	 * is queued.
	 */
	private void playSpinAnimation() {
		acceptButton.r();
		acceptButton.z().d = 0f;
		acceptButton.u0(i.disabled);

		coinImage.r();
		coinImage.p0(0f);
		coinImage.z().d = 0f;

		amountLabel.r();
		amountLabel.z().d = 0f;

		// Starts at the coin's centre, computed the same way as the glow's centre in the
		// constructor.
		GameServices.getInstance().getAsset("reward_spin").start(this, coinImage.M() + coinImage.L() / 2f,
				coinImage.O() + coinImage.B() / 2f, 1f, 0f);

		coinImage.n(e.d.a.z.a.j.a.i(e.d.a.z.a.j.a.q(1.8f, 1.8f, 0.5f, e.d.a.x.d_2.j),
				e.d.a.z.a.j.a.c(1f, 0.5f, e.d.a.x.d_2.d)));

		amountLabel.n(
				e.d.a.z.a.j.a.s(e.d.a.z.a.j.a.d(0.75f), e.d.a.z.a.j.a.i(e.d.a.z.a.j.a.f(0, -30f, 0.35f, e.d.a.x.d_2.c),
						e.d.a.z.a.j.a.c(1f, 0.35f, e.d.a.x.d_2.d))));

		// The last step of this sequence runs u0(i.enabled), so accept can only be clicked after
		// the preceding steps have finished.
		acceptButton.n(
				e.d.a.z.a.j.a.t(e.d.a.z.a.j.a.d(2.0f), e.d.a.z.a.j.a.c(1f, 0.35f, e.d.a.x.d_2.a),
						e.d.a.z.a.j.a.n(() -> {
					acceptButton.u0(i.enabled);
				})));

		// C0 is called here on every showIn, after the sequences are queued.
		C0(ribbon);
		C0(titleLabel);
		C0(glowImage);
		C0(coinImage);
		C0(amountLabel);
		C0(acceptButton);
	}

	/**
	 * The final action calls pulseGlow again, so the sequence re-queues itself each time it ends,
	 * after r() clears the button first.
	 */
	private void pulseGlow(d_2 glowImage) {
		glowImage.r();
		glowImage.n(e.d.a.z.a.j.a.s(e.d.a.z.a.j.a.l(-10f, 0.1f, e.d.a.x.d_2.a), e.d.a.z.a.j.a.n(() -> {
			pulseGlow(glowImage);
		})));
	}

	/**
	 * Resizes to the new region and reapplies the 2.5 scale the constructor uses.
	 */
	public RewardSpinPopup placeCoin(n region) {
		coinImage.F0(new l(region));
		coinImage.s0(region.c(), region.b());
		coinImage.q0(2.5f, 2.5f);

		return this;
	}

	public RewardSpinPopup setOnFinish(Runnable onFinish) {
		this.onFinish = onFinish;
		return this;
	}

	/**
	 * Writes into the shared target point instead of replacing it, so the star timer sees the
	 * latest values.
	 */
	public RewardSpinPopup setCoinTarget(float x, float y) {
		target.j(x, y);
		return this;
	}

	public void showIn(e_2 parent, Runnable onFinish) {
		parent.C0(this);

		playSpinAnimation();
	}
}
