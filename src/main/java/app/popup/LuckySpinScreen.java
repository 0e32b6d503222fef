/*
 * Builds the lucky spin screen around the shared WheelScreen: a title with a back button, the
 * wheel on a panel, a ticket counter, a spin button, a tutorial button and a coin display.
 * Pressing spin uses a wheel ticket from GameSession and spins the wheel. With no tickets it opens
 * AdsPopup instead and spins once that popup's ads callback fires. When the wheel reports an
 * outcome, the screen credits gold, adds the dimming overlay and shows RewardSpinPopup. That
 * popup's finish callback re-enables spin, removes the overlay and counts the coin label up.
 * grantDailyTickets keeps weekly day marks in GameSession so that tickets refill once a day.
 */
package app.popup;

import com.Main;

import game.ui.ActionEffects;
import game.ui.ButtonWidget;
import game.ui.CalendarUtil;
import game.ui.LanguageBundle;
import game.ui.PixmapUtil;
import game.render.LabelLocalizer;
import game.config.GameConfig;
import app.game.GameServices;
import app.game.GameSession;
import app.data.reward.SpinReward;
import app.screen.BaseGame;
import app.wheel.WheelScreen;
import e.d.a.v.b;
import e.d.a.z.a.e_2;
import e.d.a.z.a.f_2;
import e.d.a.z.a.i;
import e.d.a.z.a.k.d_2;
import e.d.a.z.a.k.g_2;
import e.d.a.z.a.l.c_2;

public class LuckySpinScreen extends e_2 {
    /**
     * Computed once when the class is initialized, so BaseGame.renderer() must be ready before
     * LuckySpinScreen is first used; full-screen sizes here are these halves doubled.
     */
    private static final float halfWidth = BaseGame.renderer().c0() / 2.0f;
    private static final float halfHeight = BaseGame.renderer().Z() / 2.0f;
    /**
     * Set by obtainInstance; the back, spin and tutorial handlers reach the screen through this
     * field rather than this, so they act on the object obtainInstance created.
     */
    private static LuckySpinScreen instance;
    private Runnable closeListener;
    private d_2 backButton;
    private d_2 tutorialButton;
    private ButtonWidget spinButton;
    private g_2 ticketLabel;
    private ButtonWidget timeLabel;
    private g_2 coinLabel;
    private d_2 coinIcon;
    // Dimming overlay placed behind popups opened from this screen.
    private d_2 background;
    public LuckySpinScreen() {
        this.background = new d_2(PixmapUtil.toTexture(b.i));
        this.background.s0(LuckySpinScreen.halfWidth * 2.0f, LuckySpinScreen.halfHeight * 2.0f);
        this.background.z().d = 0.85f;
        final e.d.a.z.a.b bg = new d_2(PixmapUtil.toTexture(b.j("#29222A")));
        bg.s0(LuckySpinScreen.halfWidth * 2.0f, LuckySpinScreen.halfHeight * 2.0f);
        this.s0(bg.L(), bg.B());
        this.k0(1);
        this.C0(bg);
        final g_2 title = new g_2(LanguageBundle.translate("txt_title_lucky_spin", Main.idLanguage), new g_2.a(Main.fontGame, null));
        title.H0(1);
        title.i0("txt_title_lucky_spin");
        title.K0(0.8f, -0.8f);
        title.e0(0.0f, 0.0f, title.c(), title.d());
        title.m0(LuckySpinScreen.halfWidth - title.L() / 2.0f, 15.0f - title.B() + 40.0f);
        this.C0(title);
        LabelLocalizer.getInstance().addLabel(title);
        (this.backButton = new d_2(BaseGame.asset().getRegion("back_btn"))).m0(30.0f, title.O() + title.B() / 2.0f - this.backButton.B() / 2.0f + 10.0f);
        this.C0(this.backButton);
        final e.d.a.z.a.b shadow = new d_2(BaseGame.asset().getRegion("shadow_popup"));
        shadow.m0(LuckySpinScreen.halfWidth - shadow.L() / 2.0f, title.O() - 25.0f);
        this.C0(shadow);
        final d_2 panel = new d_2(PixmapUtil.toTexture(b.i));
        panel.s0(LuckySpinScreen.halfWidth * 2.0f, 479.0f);
        panel.n0(LuckySpinScreen.halfWidth, LuckySpinScreen.halfHeight - 60.0f, 1);
        this.C0(panel);
        // setupWheel runs before the tutorial button and coin display are placed, because both
        // take their positions from WheelScreen.getInstance() after it has been placed on the
        // panel.
        this.setupWheel(panel);
        (this.timeLabel = new ButtonWidget(BaseGame.asset().getRegion("ic_time"), "00:10:35", Main.fontGameNotBorder)).getLabel().H0(16);
        // timeLabel starts with a fixed text string, and no method in this class changes it.
        this.timeLabel.setTextScale(0.5f);
        this.timeLabel.offsetLabel(-30.0f, 0.0f);
        this.timeLabel.m0(30.0f, shadow.O() + shadow.B() + 15.0f);
        (this.tutorialButton = new d_2(BaseGame.asset().getRegion("ic_tutorial_spin"))).m0(WheelScreen.getInstance().M() - 15.0f, this.timeLabel.O());
        this.C0(this.tutorialButton);
        final e.d.a.z.a.b lineLeft = new d_2(BaseGame.asset().getRegion("reward_line"));
        lineLeft.m0(0.0f, panel.O() + panel.B() + 120.0f);
        this.C0(lineLeft);
        final e.d.a.z.a.b lineRight = new d_2(BaseGame.asset().getRegion("reward_line"));
        lineRight.q0(-1.0f, 1.0f);
        lineRight.m0(LuckySpinScreen.halfWidth * 2.0f, lineLeft.O());
        this.C0(lineRight);
        final e.d.a.z.a.b ticketIcon = new d_2(BaseGame.asset().getRegion("ic_ticket"));
        ticketIcon.m0(LuckySpinScreen.halfWidth - ticketIcon.L(), lineLeft.O() + lineLeft.B() / 2.0f - ticketIcon.B() / 2.0f);
        this.C0(ticketIcon);
        (this.ticketLabel = new g_2("x" + GameSession.getInstance().getWheelTickets(), new g_2.a(Main.fontGameNotBorder, null))).K0(1.0f, -1.0f);
        // The ticket count shown here is read once at construction; showScreen and trySpendTicket
        // rewrite it later.
        this.ticketLabel.e0(0.0f, 0.0f, this.ticketLabel.c(), this.ticketLabel.d());
        this.ticketLabel.m0(ticketIcon.M() + ticketIcon.L() + 25.0f, ticketIcon.O() + ticketIcon.B() / 2.0f - this.ticketLabel.B() / 2.0f);
        this.C0(this.ticketLabel);
        (this.spinButton = new ButtonWidget(BaseGame.asset().getRegion("btn_green"), BaseGame.asset().getRegion("ic_ads"), Main.fontGame, LanguageBundle.translate("txt_spin", Main.idLanguage))).i0("txt_spin");
        // The spin button carries the ads icon, and refreshSpinButton decides whether that icon or
        // the spin text is shown.
        this.spinButton.alignIcon();
        this.spinButton.offsetIcon(10.0f, 0.0f);
        this.spinButton.setLabelScale(0.6f, -0.6f);
        this.spinButton.alignLabel();
        this.spinButton.offsetLabel(0.0f, -7.0f);
        this.spinButton.q0(1.3f, 1.3f);
        this.spinButton.m0(LuckySpinScreen.halfWidth - this.spinButton.L() / 2.0f, ticketIcon.O() + ticketIcon.B() + 40.0f);
        LabelLocalizer.getInstance().addLabel(this.spinButton.getLabel());
        this.C0(this.spinButton);
        GameServices.getInstance().getAsset("star_ticket").play(this, ticketIcon.M() + ticketIcon.L() / 2.0f, ticketIcon.O() + ticketIcon.B() / 2.0f - 10.0f, 1.2f, 0.0f);
        // addCoinDisplay comes after the tutorial button and time label exist, because the coin
        // background is placed from their values; bindButtons comes last, once every button it
        // wires has been created.
        this.addCoinDisplay();
        this.bindButtons();
    }

    public static LuckySpinScreen obtainInstance() {
        if (LuckySpinScreen.instance == null) {
            LuckySpinScreen.instance = new LuckySpinScreen();
        }
        return LuckySpinScreen.instance;
    }

    /**
     * Grants the daily free tickets at most once a day, since a day already in this week's ticket days
     * returns early.
     */
    public void grantDailyTickets() {
        // Fetched before the week check below, so the contains test uses the array returned at
        // this point.
        final int[] ticketDays = GameSession.getInstance().getTicketDays();
        // Day 1 is counted as the last day of the week.
        final int today = (CalendarUtil.dayOfWeek() == 1) ? 8 : CalendarUtil.dayOfWeek();
        // Maps the week onto slots 0 to 6: day 2 gives index 0, day 7 gives index 5, and day 1,
        // stored as 8, gives index 6.
        final int index = today - 2;
        // Marks kept in another week are last week's, also when this week's day 2 was skipped.
        if (GameSession.getInstance().getTicketWeek() != CalendarUtil.week()) {
            GameSession.getInstance().setTicketWeek(CalendarUtil.week());
            GameSession.getInstance().clearTicketDays();
        }
        if (CalendarUtil.contains(ticketDays, today)) {
            return;
        }
        // On day 2 all ticket days are cleared so a new cycle starts. On other days only slot 0 is
        // reset before today's slot is written.
        if (today != 2) {
            GameSession.getInstance().setTicketDay(0, 0);
        }
        if (today == 2) {
            GameSession.getInstance().clearTicketDays();
        }
        GameSession.getInstance().setTicketDay(index, today);
        // The ticket count is set to freeTurnTicketWheel rather than added to, so tickets left
        // over from earlier days are replaced.
        GameSession.getInstance().setWheelTickets(GameConfig.freeTurnTicketWheel);
    }

    private void addCoinDisplay() {
        final e.d.a.z.a.b coinBg = new d_2(BaseGame.asset().getRegion("bg_coin_1"));
        coinBg.f0(b.i);
        coinBg.k0(1);
        coinBg.p0(1.3f);
        coinBg.m0(WheelScreen.getInstance().M() + WheelScreen.getInstance().L() - coinBg.L() * coinBg.H() + 50.0f, this.tutorialButton.O() + this.timeLabel.B() / 2.0f - coinBg.B() / 2.0f * coinBg.I());
        this.C0(coinBg);
        (this.coinIcon = new d_2(BaseGame.asset().getRegion("icon_coin"))).m0(coinBg.M() - this.coinIcon.L() + 15.0f, coinBg.O() + coinBg.B() / 2.0f - this.coinIcon.B() / 2.0f);
        this.C0(this.coinIcon);
        (this.coinLabel = new g_2(GameSession.getInstance().getGold() + "", new g_2.a(Main.fontGameNotBorder, b.x))).K0(0.5f, -0.5f);
        this.coinLabel.H0(16);
        this.coinLabel.e0(0.0f, 0.0f, this.coinLabel.c(), this.coinLabel.d());
        this.coinLabel.m0(coinBg.M() + coinBg.L() - this.coinLabel.L() + 20.0f, coinBg.O() + coinBg.B() / 2.0f - this.coinLabel.B() / 2.0f);
        this.C0(this.coinLabel);
    }

    private void setupWheel(final d_2 panel) {
        // The static WheelScreen textures, sound, font and letter gap are all assigned before
        // setup() is called further down.
        WheelScreen.wheelTexture = BaseGame.asset().getRegion("spin");
        WheelScreen.wheelTexture.a(false, true);
        WheelScreen.frameTexture = BaseGame.asset().getRegion("spin_pointer");
        WheelScreen.frameTexture.a(false, true);
        WheelScreen.tickSound = BaseGame.asset().getSound("wheel_sound");
        WheelScreen.centerTexture = BaseGame.asset().getRegion("dot");
        WheelScreen.markerTexture = BaseGame.asset().getRegion("lightDot");
        WheelScreen.font = Main.fontGameNumber;
        WheelScreen.letterGap = 10.0f;
        // Each entry of SpinReward.REWARDS becomes one item appended to the static
        // WheelScreen.items list, carrying its index, amount, label and chance.
        for (final SpinReward reward : SpinReward.REWARDS.values()) {
            WheelScreen.items.add(WheelScreen.WheelItem.create(BaseGame.asset().getRegion(reward.iconRegion), reward.index, reward.amount, reward.label, reward.chance));
        }
        WheelScreen.getInstance().setListener(new WheelScreen.WheelListener() {
            // Every spin request is accepted, and errors reported by the wheel are ignored.
            public boolean start() {
                return true;
            }

            public void onError(final String message) {
            }

            // The reward is credited through addGold before the popup appears. coinLabel only
            // catches up after the popup finishes, counting up by item.getSlot().
            public void onOutcome(final WheelScreen.WheelItem item) {
                Main.iSound.playSound("spin_wheel_success", 1.0f);
                // Re-enables the whole screen, which the ads path set to i.disabled just before
                // spinning.
                LuckySpinScreen.this.u0(i.enabled);
                GameSession.getInstance().addGold(item.getSlot());
                // The dimming overlay is added when the reward popup opens and removed by Z() in
                // the popup's finish callback.
                LuckySpinScreen.this.C0(LuckySpinScreen.this.background);
                final RewardSpinPopup popup = RewardSpinPopup.getOrCreate();
                popup.setCoinTarget(LuckySpinScreen.this.coinIcon.M(), LuckySpinScreen.this.coinIcon.O());
                popup.placeCoin(item.getRegion());
                popup.setAmountText(item.getLabel());
                popup.setOnFinish(() -> {
                    // In the ticket path only the spin button was disabled, so re-enabling it here
                    // and re-enabling the screen in onOutcome together cover both ways a spin can
                    // start.
                    LuckySpinScreen.this.spinButton.u0(i.enabled);
                    LuckySpinScreen.this.background.Z();
                    LuckySpinScreen.this.refreshSpinButton();
                    ActionEffects.countUpAndRun(LuckySpinScreen.this.coinLabel, item.getSlot(), 0.25f, 0.5f, () -> {
                    });
                });
                popup.showIn(LuckySpinScreen.obtainInstance(), () -> {
                });
            }
        });
        // setup() is called only after the listener and the static fields are set; the wheel is
        // then placed at the panel's center before it is added to this screen.
        WheelScreen.getInstance().setup();
        WheelScreen.getInstance().k0(1);
        WheelScreen.getInstance().o0(180.0f);
        WheelScreen.getInstance().n0(panel.M() + panel.L() / 2.0f, panel.O() + panel.B() / 2.0f, 1);
        this.C0(WheelScreen.getInstance());
        final e.d.a.z.a.b frame = new d_2(BaseGame.asset().getRegion("spin_pointer"));
        frame.m0(WheelScreen.getInstance().M() + WheelScreen.getInstance().L() / 2.0f - frame.L() / 2.0f, WheelScreen.getInstance().O() + WheelScreen.getInstance().B() / 2.0f - frame.B() / 2.0f);
        frame.k0(1);
        frame.q0(1.0f, -1.0f);
        this.C0(frame);
    }

    private void bindButtons() {
        this.spinButton.p(new c_2() {
            public void l(final f_2 event, final float x, final float y) {
                super.l(event, x, y);
                Main.iSound.playSound("btn_click", 1.0f);
                // The button stays disabled from here until the reward popup's finish callback or
                // the ads popup's close callback re-enables it.
                LuckySpinScreen.this.spinButton.u0(i.disabled);
                ActionEffects.shakeAndRun(LuckySpinScreen.this.spinButton, () -> {
                    // The ticket is spent only after the shake effect completes, and the wheel
                    // spins only if a ticket was actually taken.
                    if (LuckySpinScreen.this.trySpendTicket()) {
                        WheelScreen.getInstance().spin();
                    } else {
                        final AdsPopup ads = AdsPopup.getInstance();
                        // Closing the ads popup only re-enables spin; a finished ad instead
                        // disables the whole screen and spins, and onOutcome re-enables the
                        // screen.
                        ads.setOnClose(() -> LuckySpinScreen.this.spinButton.u0(i.enabled));
                        ads.setOnAdsDone(() -> {
                            LuckySpinScreen.this.u0(i.disabled);
                            WheelScreen.getInstance().spin();
                        });
                        // The prompt formats ads_turn_wheel with freeTurnTicketWheelAds, the same
                        // number refreshSpinButton puts on the button when no tickets are left.
                        ads.setAdsText(LanguageBundle.translateFormat("ads_turn_wheel", GameConfig.freeTurnTicketWheelAds + "", Main.idLanguage));
                        ads.showPopup(LuckySpinScreen.instance);
                    }
                });
            }
        });
        this.backButton.p(new c_2() {
            public void l(final f_2 event, final float x, final float y) {
                super.l(event, x, y);
                Main.iSound.playSound("btn_click", 1.0f);
                // The screen is disabled and Z() is called on the shared instance before
                // closeListener runs.
                LuckySpinScreen.instance.u0(i.disabled);
                LuckySpinScreen.instance.Z();
                if (LuckySpinScreen.this.closeListener != null) {
                    LuckySpinScreen.this.closeListener.run();
                }
            }
        });
        this.tutorialButton.p(new c_2() {
            public void l(final f_2 event, final float x, final float y) {
                super.l(event, x, y);
                Main.iSound.playSound("btn_click", 1.0f);
                LuckySpinScreen.this.tutorialButton.u0(i.disabled);
                // The tutorial reuses the same dimming overlay as the reward popup; the tutorial's
                // callback re-enables the tutorial button and removes the overlay.
                LuckySpinScreen.this.C0(LuckySpinScreen.this.background);
                final WheelTutorialPopup popup = WheelTutorialPopup.getInstance();
                popup.setCallback(() -> {
                    LuckySpinScreen.this.tutorialButton.u0(i.enabled);
                    LuckySpinScreen.this.background.Z();
                });
                popup.showFor(LuckySpinScreen.instance, () -> {
                });
            }
        });
    }

    /**
     * Replaces any earlier callback and returns this screen for chaining; the back button runs the
     * callback after Z().
     */
    public LuckySpinScreen setCloseListener(final Runnable callback) {
        this.closeListener = callback;
        return this;
    }

    /**
     * Gold, tickets and the spin button are refreshed from GameSession before the entrance effect,
     * so changes made while the screen was hidden show up.
     */
    public void showScreen(final e_2 parent, final Runnable onShown) {
        this.coinLabel.M0(GameSession.getInstance().getGold() + "");
        this.ticketLabel.M0("x" + GameSession.getInstance().getWheelTickets());
        this.refreshSpinButton();
        ActionEffects.bounceInAndRun(this, parent, onShown);
    }

    private void refreshSpinButton() {
        // With 0 tickets the button shows the ads icon and "x" followed by freeTurnTicketWheelAds;
        // with 1 or more it hides the icon and shows the translated txt_spin text.
        if (GameSession.getInstance().getWheelTickets() > 0) {
            this.spinButton.setIconVisible(false);
            this.spinButton.setLabelText(LanguageBundle.translate("txt_spin", Main.idLanguage));
        } else {
            this.spinButton.setIconVisible(true);
            this.spinButton.setLabelText("x" + GameConfig.freeTurnTicketWheelAds);
        }
    }

    private boolean trySpendTicket() {
        // The count after spending is worked out before anything changes: with 0 tickets remaining
        // is -1, so it returns false and nothing changes; with 3 tickets the label becomes x2 and
        // GameSession loses one ticket.
        final int remaining = GameSession.getInstance().getWheelTickets() - 1;
        if (remaining < 0) {
            return false;
        }
        this.ticketLabel.M0("x" + remaining);
        GameSession.getInstance().addWheelTickets(-1);
        return true;
    }
}
