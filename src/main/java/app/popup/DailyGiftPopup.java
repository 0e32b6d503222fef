/*
 * Drives a seven-slot daily login reward panel whose progress lives in GameSession: a "_"-joined
 * list of claimed slot keys, the stored gift week, a week-start flag and the day already doubled
 * by an ad. The constructor builds every widget once. showDaily then refreshes texts, reconciles
 * the stored list with the current week and day, and sets both buttons. Weekday 2 maps to key 1,
 * weekday 7 to key 6 and weekday 1 to key 7. Claiming writes today's key and grants the base
 * reward. A true ad result then grants the reward times GameConfig.multiNAdsDaily and plays the
 * reward animation.
 */
package app.popup;

import com.Main;

import app.bonus.DailyBonusItem;
import app.data.DailyRewards;
import app.game.GameServices;
import app.game.GameSession;
import app.screen.BaseGame;
import game.config.GameConfig;
import game.render.LabelLocalizer;
import game.ui.ActionEffects;
import game.ui.ButtonWidget;
import game.ui.CalendarUtil;
import game.ui.LanguageBundle;
import game.ui.PixmapUtil;
import e.d.a.v.s.n;
import e.d.a.z.a.b;
import e.d.a.z.a.e_2;
import e.d.a.z.a.f_2;
import e.d.a.z.a.i;
import e.d.a.z.a.j.a;
import e.d.a.z.a.k.d_2;
import e.d.a.z.a.k.g_2;
import e.d.a.z.a.l.c_2;
import e.d.a.z.a.l.l;

import java.util.HashMap;

/**
 * 7-day login reward popup.
 * Shows a grid of reward slots and claim / ads buttons.
 */
public class DailyGiftPopup extends e_2 {

    /**
     * Read from the renderer once, when the class initialises, so later renderer changes do not
     * alter these values.
     */
    public static final float CENTER_X = BaseGame.renderer().c0() / 2f;
    public static final float CENTER_Y = BaseGame.renderer().Z() / 2f;
    /**
     * Null until getOrCreate runs. getInstance returns it as it stands, and both showDaily and the
     * close listener act on this field rather than on this.
     */
    public static DailyGiftPopup instance;

    public g_2 titleLabel;
    public d_2 closeButton;
    /**
     * Keyed 1 to 7 by slot key, while each DailyBonusItem receives the 0-based index that also
     * selects its DailyRewards entry.
     */
    public HashMap<Integer, DailyBonusItem> slots;

    public d_2 rewardIcon;
    public d_2 shade;
    public g_2 bonusLabel;

    public ButtonWidget claimButton;
    public ButtonWidget adsButton;

    public Runnable onClose;
    /**
     * Added last in the constructor; playUnlockAnimation puts the shade inside it and plays the
     * unlock_skill asset on it.
     */
    public e_2 lockOverlay;

    // ─── Singleton ────────────────────────────────────────────────────────────

    public static DailyGiftPopup getOrCreate() {
        if (instance == null) {
            instance = new DailyGiftPopup();
        }
        return instance;
    }

    @Override
    public boolean Z() {
        return super.Z();
    }

    public static DailyGiftPopup getInstance() {
        return instance;
    }

    public DailyGiftPopup() {
        // ── Background frame ──────────────────────────────────────────────────
        b bg = new d_2(BaseGame.asset().getRegion("frame_plum"));
        bg.s0(663f, 763f);
        this.s0(bg.L(), bg.B());
        n0(CENTER_X, CENTER_Y, 1);
        k0(1);
        C0(bg);

        // ── Shadow ────────────────────────────────────────────────────────────
        b shadow = new d_2(BaseGame.asset().getRegion("shadow_popup"));
        shadow.m0(bg.M() + bg.L() / 2f - shadow.L() / 2f, bg.O() + 45);
        C0(shadow);

        // ── Title & description ───────────────────────────────────────────────
        titleLabel = new g_2(LanguageBundle.translate("title_daily_gift", Main.idLanguage),
                new g_2.a(Main.fontGame, null));
        LabelLocalizer.getInstance().registerText("title_daily_gift", titleLabel);
        titleLabel.K0(0.7f, -0.7f);
        titleLabel.H0(1);
        titleLabel.e0(0f, 0f, titleLabel.c(), -titleLabel.d());
        titleLabel.m0((L() / 2f - titleLabel.L() / 2f), 20f);
        C0(titleLabel);

        g_2 descLabel = new g_2(LanguageBundle.translate("txt_des_daily", Main.idLanguage),
                new g_2.a(Main.fontGameNotBorder, null));
        LabelLocalizer.getInstance().registerText("txt_des_daily", descLabel);
        descLabel.K0(0.5f, -0.5f);
        descLabel.f0(e.d.a.v.b.j("#949195"));
        descLabel.H0(1);
        descLabel.e0(0f, 0f, descLabel.c(), descLabel.d());
        descLabel.m0((L() / 2f - descLabel.L() / 2f), B() - 155f);
        C0(descLabel);

        closeButton = new d_2(BaseGame.asset().getRegion("ic_x"));
        closeButton.m0(L() - closeButton.L() - 10f, 10f);
        C0(closeButton);

        buildSlots();
        buildCoinRow();
        buildButtons();
        addButtonListeners();

        lockOverlay = new e_2();
        lockOverlay.s0(663f, 763f);
        lockOverlay.u0(i.disabled);
        C0(lockOverlay);
    }

    public final void buildSlots() {
        int slotId = 0;
        slots = new HashMap<>();
        // Trace: row 0 stores keys 1 to 4, and row 1 stores 5, 6 and 7. The break after key 7
        // leaves the inner loop, and the outer loop then ends, so the eighth grid cell stays
        // empty.
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 4; col++) {
                // The item gets slotId before the increment below, so item 0 and reward index 0
                // are stored under key 1.
                DailyBonusItem item = new DailyBonusItem(slotId, DailyRewards.rewards.get(slotId));
                item.m0(30 + col * 159, 154 + row * 203);
                item.attachTo(this);
                slots.put(++slotId, item);
                if (slotId > 6)
                    break;
            }
        }
    }

    public final void buildCoinRow() {
        // shade, rewardIcon and bonusLabel are only built here; playUnlockAnimation adds them, and
        // its last runnable calls Z() on each.
        shade = new d_2(PixmapUtil.toTexture(e.d.a.v.b.i));
        shade.z().d = 0.6f;
        shade.s0(L(), B());

        rewardIcon = new d_2(BaseGame.asset().getRegion("icon_coin"));
        rewardIcon.k0(1);
        rewardIcon.n0(L() / 2f, B() / 2f, 1);
        rewardIcon.p0(1.7f);

        // The initial "+2" is replaced by getCurrentSlot before each reward animation.
        bonusLabel = new g_2("+2", new g_2.a(Main.fontGameNumber, null));
        bonusLabel.H0(1);
        bonusLabel.K0(0.8f, -0.8f);
        bonusLabel.e0(0f, 0f, bonusLabel.c(), bonusLabel.d());
        bonusLabel.m0(
                rewardIcon.M() + (rewardIcon.L() / 2f) * rewardIcon.H() - bonusLabel.L() / 2f - 25f,
                rewardIcon.O() + (rewardIcon.B() * rewardIcon.I()) + 10f);
    }

    public final void buildButtons() {
        claimButton = new ButtonWidget(
                BaseGame.asset().getRegion("btn_get_daily"),
                LanguageBundle.translate("txt_get", Main.idLanguage),
                Main.fontGameNotBorder);
        claimButton.getLabel().i0("txt_get");
        LabelLocalizer.getInstance().addLabel(claimButton.getLabel());
        claimButton.setLabelSize(0.8f, -0.8f);
        claimButton.moveLabel(0, 0);
        claimButton.m0(L() / 2f - claimButton.L() / 2f, B() - claimButton.B() - 25f);
        C0(claimButton);

        // Not added in the constructor. updateAdsButton or animateClaimButton adds it once today's
        // slot is claimed.
        adsButton = new ButtonWidget(
                BaseGame.asset().getRegion("btn_ads_daily"),
                LanguageBundle.translateFormat("txt_double", "2", Main.idLanguage),
                Main.fontGameNotBorder);
        adsButton.setLabelSize(0.8f, -0.8f);
        adsButton.moveLabel(15, -5);
        adsButton.m0(L() / 2f + 10, B() - adsButton.B() - 25f);
    }

    public DailyGiftPopup setOnClose(Runnable onClose) {
        this.onClose = onClose;
        return this;
    }

    /**
     * Order matters here: restoreClaimState must update the key list before the two update methods
     * below check isSlotClaimed.
     */
    public void showDaily(e_2 parent, Runnable onShown) {
        // Day titles and the x2 text carry a number, so the localizer cannot redo them: done here on each show.
        for (DailyBonusItem slot : slots.values()) {
            slot.titleLabel.M0(LanguageBundle.translate("title_bg_daily", Main.idLanguage) + " " + slot.day);
        }
        adsButton.setLabelText(LanguageBundle.translateFormat("txt_double", "2", Main.idLanguage));
        restoreClaimState();
        updateClaimButton();
        updateAdsButton();

        // Animates the static instance rather than this; the two are the same object when the
        // popup comes from getOrCreate.
        ActionEffects.bounceInAndRun(instance, parent, onShown);
    }

    public final void restoreClaimState() {
        // Keys kept in another week are last week's, also when this week's day 2 was skipped.
        if (GameSession.getInstance().getGiftWeek() != CalendarUtil.week()) {
            GameSession.getInstance().setGiftWeek(CalendarUtil.week());
            GameSession.getInstance().setClaimedKeys("");
        }
        // Day 2 starts the week. The claimed list is emptied unless the week-start flag shows that
        // today's claim already happened. Any other day clears the flag, so the next day 2 starts
        // fresh.
        if (CalendarUtil.dayOfWeek() == 2) {
            if (GameSession.getInstance().isWeekStartClaimed()) {
                refreshSlots();
            } else {
                // This path does not call refreshSlots, so on weekday 2 with no flag this method
                // neither grays nor ticks any slot.
                GameSession.getInstance().setClaimedKeys("");
            }
        } else {
            GameSession.getInstance().setWeekStartClaimed(false);
            refreshSlots();
        }
    }

    public final void updateClaimButton() {
        if (isSlotClaimed(CalendarUtil.dayOfWeek())) {
            claimButton.f0(e.d.a.v.b.g);
            claimButton.u0(i.disabled);
            // These are the coordinates that animateClaimButton also passes to a.h, so reopening
            // after a claim matches the layout that animation leaves.
            claimButton.m0(L() / 2f - claimButton.L() - 30f, B() - claimButton.B() - 25f);
        } else {
            claimButton.f0(e.d.a.v.b.e_4);
            claimButton.u0(i.enabled);
        }
    }

    public final void updateAdsButton() {
        // The ads branch that re-adds and enables the button runs only when today's slot is
        // already claimed and its reward not yet doubled.
        if (!isSlotClaimed(CalendarUtil.dayOfWeek()) || GameSession.getInstance().getDoubledDay() == CalendarUtil.day()) {
            adsButton.Z();

        } else {
            C0(adsButton);
            adsButton.f0(e.d.a.v.b.e_4);
            adsButton.u0(i.enabled);
            adsButton.onClick();
        }
    }

    public final DailyBonusItem getCurrentSlot() {
        // Weekday 1 is treated as 8, so the key is always the weekday minus 1: weekday 4 gives
        // slot key 3, and weekday 1 gives key 7.
        int day = CalendarUtil.dayOfWeek();
        if (day == 1)
            day = 8;
        DailyBonusItem slot = slots.get(day - 1);
        // Besides returning the slot, this sets the icon and the bonus text, so it must run before
        // playUnlockAnimation. For example, amount 5 with multiNAdsDaily 2 shows "+10".
        setIcon(slot.reward.type);
        bonusLabel.M0("+" + slot.reward.amount * GameConfig.multiNAdsDaily);
        return slot;
    }

    public final void setIcon(int type) {
        n region;
        // Types 0 to 3 match addReward's charge types. Every other type uses the coin icon: type
        // -1 gets the string "1.5f", and any other type, such as 5, gets ".7f".
        if (type == 0) {
            region = BaseGame.asset().getRegion("ic_bomb");
        } else if (type == 1) {
            region = BaseGame.asset().getRegion("ic_star");
        } else if (type == 2) {
            region = BaseGame.asset().getRegion("ic_swap");
        } else if (type == 3) {
            region = BaseGame.asset().getRegion("ic_rocket");
        } else {
            region = BaseGame.asset().getRegion("icon_coin");
        }
        rewardIcon.F0(new l(region));
        rewardIcon.s0(region.c(), region.b());
        rewardIcon.k0(1);
        rewardIcon.n0(L() / 2, B() / 2, 1);
        // Stored as text. playUnlockAnimation runs Float.parseFloat on rewardIcon.C(), and ".7f"
        // parses to 0.7, so these strings must stay numeric.
        if (type != -1) {
            rewardIcon.i0(".7f");
        } else {
            rewardIcon.i0("1.5f");
        }
    }

    public final void fadeInAdsButton() {
        adsButton.z().d = 0;
        adsButton.r();
        adsButton.n(
                a.s(
                        a.c(1f, .5f, e.d.a.x.d_2.d),
                        a.n(adsButton::onClick)));
    }

    public final void addButtonListeners() {
        closeButton.p(new c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                super.l(event, x, y);
                Main.iSound.playSound("btn_click", 1f);
                u0(i.disabled);

                // The popup is reached through getInstance() inside the runnable, and a null
                // onClose is skipped.
                ActionEffects.pulseAndRun(DailyGiftPopup.this, () -> {
                    DailyGiftPopup.getInstance().Z();
                    if (onClose != null)
                        onClose.run();
                });
            }
        });

        claimButton.p(new c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                super.l(event, x, y);
                // A second tap on an already claimed day does nothing, because the claimed key list is
                // checked again here.
                if (!isSlotClaimed(CalendarUtil.dayOfWeek())) {
                    Main.iSound.playSound("by_item_shop", 1f);

                    // Disabling comes before claimSlot, and claimSlot writes today's key at once,
                    // so the recheck above rejects a second tap even before the animation ends.
                    claimButton.u0(i.disabled);
                    animateClaimButton();
                    claimSlot(CalendarUtil.dayOfWeek());
                }
            }
        });
        adsButton.p(new c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                super.l(event, x, y);
                Main.iSound.playSound("btn_click", 1f);
                u0(i.disabled);
                if (Main.platform.isReady()) {
                    Main.platform.setCallback((boolean value) -> {
                        if (value) {
                            // getCurrentSlot is called here before playUnlockAnimation because it
                            // sets the icon, the bonus text and the scale string that the
                            // animation reads.
                            DailyBonusItem item = getCurrentSlot();
                            addReward(item.reward.type, item.reward.amount * GameConfig.multiNAdsDaily);
                            // This records the calendar day, not the weekday. updateAdsButton
                            // therefore takes its first branch for the rest of this day, including
                            // on later opens.
                            GameSession.getInstance().setDoubledDay(CalendarUtil.day());
                            updateAdsButton();
                            playUnlockAnimation();
                        } else {
                            // A false result undoes the u0(i.disabled) made above and leaves the
                            // ads button in place for another attempt.
                            u0(i.enabled);
                        }
                    });
                } else {
                    AdsPopup2 adsPopup = AdsPopup2.getInstance();
                    adsPopup.setCloseListener(() -> {
                        // When the platform is not ready, the same re-enabling is passed to
                        // AdsPopup2 as its close listener.
                        u0(i.enabled);
                    });
                    adsPopup.showPopup(DailyGiftPopup.this.F());
                }
            }
        });
    }

    public final void animateClaimButton() {
        claimButton.r();
        // The last runnable in this chain adds adsButton and calls fadeInAdsButton. The
        // coordinates are the claimed-day position also set by updateClaimButton.
        claimButton.n(a.t(
                a.d(1f),
                a.i(
                        a.h(L() / 2f - claimButton.L() - 30f, B() - claimButton.B() - 25f,
                                .5f, e.d.a.x.d_2.d),
                        a.s(
                                a.d(.15f),
                                a.n(() -> claimButton.f0(e.d.a.v.b.g)))),
                a.n(() -> {
                    C0(adsButton);
                    fadeInAdsButton();
                })));
    }

    /**
     * Types 0 to 3 go to boom, star, swap and rocket charges; any other value adds to gold.
     */
    public final void addReward(int type, int value) {
        // value is the base amount when called from claimSlot, or the amount times
        // GameConfig.multiNAdsDaily when called from the ads callback. Each case reads one
        // GameSession counter and writes it back.
        switch (type) {
            case 0:
                GameSession.getInstance().setBoomCharges(GameSession.getInstance().getBoomCharges() + value);
                break;
            case 1:
                GameSession.getInstance().setStarCharges(GameSession.getInstance().getStarCharges() + value);
                break;
            case 2:
                GameSession.getInstance().setSwapCharges(GameSession.getInstance().getSwapCharges() + value);
                break;
            case 3:
                GameSession.getInstance().setRocketCharges(GameSession.getInstance().getRocketCharges() + value);
                break;
            default:
                GameSession.getInstance().setGold(GameSession.getInstance().getGold() + value);
                break;
        }
    }

    /**
     * The claimed keys are joined by "_", e.g. "1_2_3". Day 2 restarts it as "1" and sets
     * the week-start flag. Day 1 appends "_7", and any other day appends day − 1, e.g. day 4 → "_3".
     */
    public final void claimSlot(int dayOfWeek) {
        if (dayOfWeek == 2) {
            GameSession.getInstance().setClaimedKeys(1 + "");
            GameSession.getInstance().setWeekStartClaimed(true);
        } else if (dayOfWeek == 1) {
            String claimed = GameSession.getInstance().getClaimedKeys();
            claimed += "_" + 7;
            GameSession.getInstance().setClaimedKeys(claimed);
        } else {
            // With an empty list on weekday 4 this gives "_3": refreshSlots swallows its leading
            // empty token, and isSlotClaimed does not match it.
            String claimed = GameSession.getInstance().getClaimedKeys();
            claimed += "_" + (dayOfWeek - 1);
            GameSession.getInstance().setClaimedKeys(claimed);
        }
        // Same weekday-to-key mapping as getCurrentSlot. Only the base amount is granted here; the
        // ads path later adds the multiplied amount on top.
        int day = (dayOfWeek == 1 ? 8 : dayOfWeek);
        slots.get(day - 1).showStick();
        slots.get(day - 1).playStickAnim();
        addReward(slots.get(day - 1).reward.type, slots.get(day - 1).reward.amount);

    }

    public final void markPastSlots() {
        int day = CalendarUtil.dayOfWeek();
        if (day == 1)
            day = 8;
        // Grays keys 1 to day − 2, which are the days before today: weekday 4 grays keys 1 and 2,
        // weekday 2 grays none, and weekday 1 grays 1 to 6. refreshSlots then calls restoreColors
        // on claimed keys, so only missed days stay gray.
        for (int i = 1; i < day - 1; i++) {
            slots.get(i).grayOut();
        }
    }

    public final void refreshSlots() {
        markPastSlots();
        for (String dayString : GameSession.getInstance().getClaimedKeys().split("_")) {
            // An empty list splits into one empty token. Its parse failure, and any number with
            // no slot, are swallowed here.
            try {
                int day = Integer.parseInt(dayString);
                slots.get(day).restoreColors();
                slots.get(day).showStick();
            } catch (Exception ignored) {
            }
        }
    }

    public final boolean isSlotClaimed(int dayOfWeek) {
        dayOfWeek = dayOfWeek == 1 ? 8 : dayOfWeek;
        String todayKey = "" + (dayOfWeek - 1);
        // Matches whole tokens only, so key "1" does not match "11". With keys "1_2_3", day 3
        // gives key "2" → true.
        for (String key : GameSession.getInstance().getClaimedKeys().split("_")) {
            if (key.equals(todayKey)) {
                return true;
            }
        }
        return false;
    }

    public final void playUnlockAnimation() {
        // Runs after getCurrentSlot in the ads callback; that call set the rewardIcon region and
        // the scale string parsed below.
        lockOverlay.C0(shade);
        GameServices.getInstance().getAsset("unlock_skill").play(lockOverlay, lockOverlay.L() / 2f,
                lockOverlay.B() / 2f, 1.5f, 0f);
        rewardIcon.p0(0f);
        rewardIcon.z().d = 0;
        rewardIcon.r();
        C0(rewardIcon);
        float scale = Float.parseFloat(rewardIcon.C());
        rewardIcon.n(
                a.u(
                        a.d(1f),
                        a.i(
                                a.q(scale, scale, .5f, e.d.a.x.d_2.j),
                                a.c(1f, 0.35f, e.d.a.x.d_2.d)),

                        a.d(2.75f),

                        a.i(
                                a.q(0, 0, .5f, e.d.a.x.d_2.i),
                                a.c(0, 1f, e.d.a.x.d_2.d))));
        bonusLabel.z().d = 0;
        bonusLabel.r();
        C0(bonusLabel);
        bonusLabel.n(
                a.w(
                        a.d(1.75f),

                        a.i(
                                a.f(0f, 15f, 0.25f, e.d.a.x.d_2.d),
                                a.c(1f, .25f, e.d.a.x.d_2.d)),
                        a.d(2f),
                        a.i(
                                a.f(0, -15, 0.25f, e.d.a.x.d_2.d),
                                a.c(0f, .15f, e.d.a.x.d_2.d)),
                        a.d(0.55f),
                        a.n(() -> {
                            // This cleanup calls u0(i.enabled), matching the u0(i.disabled) made
                            // when the ads button was tapped, and stops the unlock_skill asset
                            // started above.
                            rewardIcon.Z();
                            bonusLabel.Z();
                            shade.Z();
                            u0(i.enabled);
                            GameServices.getInstance().getAsset("unlock_skill").stop();
                        })));

    }

}
