package app.popup;

import com.Main;

import game.ui.ActionEffects;
import game.ui.ButtonWidget;
import game.ui.LanguageBundle;
import app.wheel.BoardScreen;
import e.d.a.v.b;
import e.d.a.z.a.e_2;
import e.d.a.z.a.f_2;
import e.d.a.z.a.i;
import e.d.a.z.a.k.d_2;
import e.d.a.z.a.k.g_2;
import e.d.a.z.a.l.c_2;
import game.config.GameConfig;
import app.game.GameServices;
import app.game.GameSession;
import app.effects.core.ProgressAction;
import game.render.LabelLocalizer;
import app.screen.BaseGame;

/**
 * VictoryPopup
 *
 * Popup hiển thị khi người chơi thắng hoặc thua.
 * - Hiển thị ribbon + nhãn (Victory / Fail)
 * - Điểm, level, phần thưởng (coin) với animation đếm
 * - 3 nút chính: Retry (xem ad để nhân thưởng), Home, Next/Restart
 * - Có animation fade-in đơn giản cho label & nút
 *
 * Cách dùng (ví dụ):
 * VictoryPopup.getInstance()
 * .setOnContinue(() -> ...)
 * .setLevel(level)
 * .setTargetScore(score)
 * .showOn(stage, () -> { ... });
 */
public class VictoryPopup extends e_2 {

    // Singleton instance
    public static VictoryPopup instance;

    // Screen center (pixel)
    public final float centerX = BaseGame.renderer().c0() / 2f;
    public final float centerY = BaseGame.renderer().Z() / 2f;

    // UI elements
    public d_2 redRibbon, grayRibbon;
    public g_2 titleLabel;

    public g_2 scoreLabel, scoreValue;
    public g_2 levelLabel, levelValue;

    public g_2 rewardLabel;
    public d_2 coinBackground, coinIcon;
    public g_2 coinCount;

    public e.d.a.a0.a<d_2> stars;

    // Buttons
    public ButtonWidget retryButton;
    public ButtonWidget homeButton;
    public ButtonWidget nextButton;

    // State
    public boolean won = false;
    public int reward = 0;
    public int targetScore;

    // Callbacks
    public Runnable onContinue; // chạy khi bấm Next
    public Runnable onFinish;   // chạy khi bấm Next, sau onContinue
    public d_2 returnTarget;    // actor bị remove khi đóng popup

    /**
     * @return singleton instance (lazy create)
     */
    public static VictoryPopup getInstance() {
        // The popup is built lazily on first use and then reused, so state from the last show
        // stays until setWon and the setters change it.
        if (instance == null) instance = new VictoryPopup();
        return instance;
    }

    /**
     * Get current instance (may be null)
     */
    public static VictoryPopup peekInstance() {
        return instance;
    }

    /**
     * Constructor - khởi tạo UI ban đầu
     */
    public VictoryPopup() {
        super();
        // Set popup size = full screen
        this.s0(centerX * 2, centerY * 2);

        // pivot/position (1 = center)
        this.k0(1);
        this.n0(centerX, centerY, 1);

        // Ban đầu disable interaction khi chưa sẵn sàng
        this.u0(i.disabled);

        // --- Ribbon (title background) ---
        redRibbon = new d_2(BaseGame.asset().getRegion("ribbon_red"));
        redRibbon.n0(centerX, centerY - redRibbon.B() - 200, 1);
        C0(redRibbon);

        grayRibbon = new d_2(BaseGame.asset().getRegion("ribbon_gray"));
        grayRibbon.n0(centerX, centerY - grayRibbon.B() - 200, 1);
        // Only one ribbon is visible at a time. showVictory and showFail swap them.
        grayRibbon.v0(false);
        C0(grayRibbon);

        // --- Title label (Victory / Fail) ---
        titleLabel = new g_2(
                LanguageBundle.translate("txt_victory", Main.idLanguage),
                new g_2.a(Main.fontGameNotBorder, null)
        );
        titleLabel.H0(1);
        titleLabel.i0("txt_victory");
        titleLabel.K0(0.8f, -0.8f);
        titleLabel.e0(0f, 0f, titleLabel.c(), titleLabel.d());
        titleLabel.m0(
                redRibbon.M() + redRibbon.L() / 2f - titleLabel.L() / 2f,
                redRibbon.O() + redRibbon.B() / 2f - titleLabel.B() / 2f - 20
        );
        C0(titleLabel);

        LabelLocalizer.getInstance().addLabel(titleLabel);
        // This must run before the score label is placed, because that layout reads stars.get(0).
        buildStars(redRibbon); // tạo các sao phía trên ribbon

        // --- Score label & value ---
        scoreLabel = new g_2(
                LanguageBundle.translate("txt_score", Main.idLanguage) + ":",
                new g_2.a(Main.fontGameNotBorder, b.j("#4FD502"))
        );
        scoreLabel.K0(0.6f, -0.6f);
        scoreLabel.e0(0f, 0f, scoreLabel.c(), scoreLabel.d());
        scoreLabel.m0(centerX - scoreLabel.L() - 75, stars.get(0).O() + stars.get(0).B() - scoreLabel.B() + 30);
        C0(scoreLabel);

        // This text is replaced by setTargetScore.
        scoreValue = new g_2("20", new g_2.a(Main.fontGame, null));
        scoreValue.K0(0.6f, -0.6f);
        scoreValue.e0(0f, 0f, scoreValue.c(), scoreValue.d());
        scoreValue.m0(centerX * 2 - scoreValue.L() - 100, scoreLabel.O());
        C0(scoreValue);

        // --- Level label & value (16 = right) ---
        levelLabel = new g_2(
                LanguageBundle.translate("txt_level", Main.idLanguage) + ":",
                new g_2.a(Main.fontGameNotBorder, b.j("#4FD502"))
        );
        levelLabel.K0(0.6f, -0.6f);
        levelLabel.H0(16);
        levelLabel.e0(0f, 0f, levelLabel.c(), levelLabel.d());
        levelLabel.m0(scoreLabel.M() + scoreLabel.L() - levelLabel.L(), scoreLabel.O() - scoreLabel.B() + 20);
        C0(levelLabel);

        // This text is replaced by setLevel.
        levelValue = new g_2("6", new g_2.a(Main.fontGameNotBorder, null));
        levelValue.K0(0.6f, -0.6f);
        levelValue.H0(16);
        levelValue.e0(0f, 0f, levelValue.c(), levelValue.d());
        levelValue.m0(centerX * 2 - levelValue.L() - 100, levelLabel.O());
        C0(levelValue);

        // --- Reward label + lines ---
        rewardLabel = new g_2("Reward", new g_2.a(Main.fontGameNotBorder, null));
        rewardLabel.K0(0.5f, -0.5f);
        rewardLabel.H0(1);
        rewardLabel.e0(0f, 0f, rewardLabel.c(), rewardLabel.d());
        rewardLabel.m0(centerX - rewardLabel.L() / 2f, levelLabel.O() - levelLabel.B() + 70);
        C0(rewardLabel);

        d_2 rewardLeftLine = new d_2(BaseGame.asset().getRegion("reward_line"));
        rewardLeftLine.m0(rewardLabel.M() - rewardLeftLine.L() - 40, rewardLabel.O() + rewardLabel.B() / 2f - rewardLeftLine.B() / 2f + 2);
        C0(rewardLeftLine);

        d_2 rewardRightLine = new d_2(BaseGame.asset().getRegion("reward_line"));
        // This mirrors the left line so both point toward the label.
        rewardRightLine.q0(-1, 1); // flipped horizontally
        // The line is mirrored, so one extra line width is added to keep the 40 px gap to the
        // right of the label.
        rewardRightLine.m0(rewardLabel.M() + rewardLabel.L() + rewardRightLine.L() + 40, rewardLeftLine.O());
        C0(rewardRightLine);

        // --- Coin area (background coin, icon, count) ---
        coinBackground = new d_2(BaseGame.asset().getRegion("bg_reward_coin"));
        coinBackground.m0(centerX - coinBackground.L() / 2f, rewardLabel.O() - rewardLabel.B() / 2f);
        C0(coinBackground);

        coinIcon = new d_2(BaseGame.asset().getRegion("icon_coin"));
        coinIcon.m0(coinBackground.M() + coinBackground.L() / 2f - coinIcon.L() / 2f, coinBackground.O() - coinIcon.B() / 2f + 20);
        C0(coinIcon);

        // The coin text is set once from goldRewardWin when the popup is built.
        coinCount = new g_2(GameConfig.goldRewardWin + "", new g_2.a(Main.fontGameNotBorder, null));
        coinCount.K0(0.5f, -0.5f);
        coinCount.H0(1);
        coinCount.e0(0f, 0f, coinCount.c(), coinCount.d());
        coinCount.m0(
                coinBackground.M() + coinBackground.L() / 2f - coinCount.L() / 2f,
                coinBackground.O() + coinBackground.B() / 2f - coinCount.B()
        );
        C0(coinCount);

        // --- Buttons: Retry / Home / Next ---
        retryButton = new ButtonWidget(BaseGame.asset().getRegion("btn_red"), "x" + GameConfig.multiNAdsWinPopup,
                Main.fontGameNotBorder);
        retryButton.setLabelSize(0.7f, -0.7f);
        retryButton.m0(centerX - retryButton.L() / 2f, coinBackground.O() + coinBackground.B() + 20);
        retryButton.moveLabel(30, 5);
        C0(retryButton);

        homeButton = new ButtonWidget(BaseGame.asset().getRegion("btn_yellow"), BaseGame.asset().getRegion("ic_home"));
        homeButton.m0(retryButton.M() - homeButton.L() - 10, retryButton.O() + retryButton.B() - homeButton.B());
        C0(homeButton);

        nextButton = new ButtonWidget(BaseGame.asset().getRegion("btn_green"), BaseGame.asset().getRegion("ic_next"));
        nextButton.m0(retryButton.M() + retryButton.L() + 10, retryButton.O() + retryButton.B() - nextButton.B());
        C0(nextButton);

        // Attach listeners
        setupListeners();
    }

    // -------------------------
    // Accessors / helpers
    // -------------------------
    public static d_2 getReturnTarget(VictoryPopup popup) {
        return popup.returnTarget;
    }

    public static int rewardOf(VictoryPopup popup) {
        return popup.reward;
    }

    public static int addRewardOf(VictoryPopup popup, int amount) {
        // This returns the new total after adding amount.
        return popup.reward += amount;
    }

    public static boolean isWonOf(VictoryPopup popup) {
        return popup.won;
    }

    public static Runnable getOnContinue(VictoryPopup popup) {
        return popup.onContinue;
    }

    public static Runnable getOnFinish(VictoryPopup popup) {
        return popup.onFinish;
    }

    // -------------------------
    // UI actions / animations
    // -------------------------

    /**
     * Pop-in animation cho 1 star actor (alpha = 0, scale 2, play sound, rồi animate).
     *
     * @param star        actor star
     * @param scale       target scale
     * @param duration    animation duration
     * @param delayBefore initial delay before appear
     * @param soundDelay  delay after playing sound (seconds)
     */
    public final void popInStar(final d_2 star, float scale, float duration, float delayBefore, float soundDelay) {
        // The star starts fully transparent at scale 2. It then shrinks to the target scale while
        // fading in over 0.35 s.
        star.z().d = 0f;
        star.p0(2f);
        C0(star);

        // run action: delay -> parallel(scale + fade) -> play sound -> delay -> animateActor
        star.n(e.d.a.z.a.j.a.v(
                e.d.a.z.a.j.a.d(delayBefore),
                e.d.a.z.a.j.a.i(
                        e.d.a.z.a.j.a.q(scale, scale, 0.35f, e.d.a.x.d_2.f),
                        e.d.a.z.a.j.a.c(1f, 0.35f, e.d.a.x.d_2.d)
                ),
                e.d.a.z.a.j.a.n(() -> Main.iSound.playSound("star_win_popup", 1f)),
                e.d.a.z.a.j.a.d(soundDelay),
                e.d.a.z.a.j.a.n(() -> GameServices.getInstance().playGlowStar(VictoryPopup.this, star, duration))
        ));
    }

    /**
     * Thiết lập trạng thái thắng / thua (hiển thị panel tương ứng)
     */
    public VictoryPopup setWon(boolean won) {
        // The labels are translated again on every call so a language change made after
        // construction is picked up.
        scoreLabel.M0(LanguageBundle.translate("txt_score", Main.idLanguage) + ":");
        levelLabel.M0(LanguageBundle.translate("txt_level", Main.idLanguage) + ":");
        this.won = won;
        if (won) {
            // A win starts the reward at goldRewardWin and a loss at 0. Retry can add to it, and
            // Home passes the final total to GameSession.addGold.
            reward = GameConfig.goldRewardWin;
            showVictory();
        } else {
            reward = 0;
            showFail();
        }
        return this;
    }

    /**
     * Hiện panel Fail: đổi ribbon, đổi màu phần thưởng, ẩn các sao,...
     */
    public final void showFail() {
        redRibbon.v0(false);
        grayRibbon.v0(true);
        titleLabel.M0(LanguageBundle.translate("txt_fail", Main.idLanguage));

        rewardLabel.f0(b.g);
        coinBackground.f0(b.g);
        coinIcon.f0(b.g);
        coinCount.f0(b.g);
        retryButton.f0(b.g);

        nextButton.setIconRegion(BaseGame.asset().getRegion("ic_restart"));

        // On a loss the level labels are shown at once because no count animation will reveal
        // them.
        levelLabel.z().d = 1;
        levelValue.z().d = 1;

        for (d_2 star : stars) {
            star.v0(false);
        }
    }

    /**
     * Hiện panel Victory: bật các actor liên quan và reset state nút
     */
    public final void showVictory() {
        redRibbon.v0(true);
        grayRibbon.v0(false);
        titleLabel.M0(LanguageBundle.translate("txt_victory", Main.idLanguage));

        rewardLabel.f0(b.e_4);
        coinBackground.f0(b.e_4);
        coinIcon.f0(b.e_4);
        coinCount.f0(b.e_4);

        retryButton.f0(b.e_4);

        nextButton.setIconRegion(BaseGame.asset().getRegion("ic_next"));
        // Home and Next start invisible here. popButton fades them in and enables them only after
        // the score count finishes.
        nextButton.z().d = 0;

        homeButton.z().d = 0;

        // Home và Next bị ẩn và khóa cho tới khi animation đếm điểm xong
        nextButton.u0(i.disabled);
        homeButton.u0(i.disabled);

        // Level labels start hidden on a win so fadeInLevelLabels can fade them in after the count.
        // A loss runs no count, so showFail makes them visible directly.
        levelLabel.z().d = 0;
        levelValue.z().d = 0;

        for (d_2 star : stars) {
            star.v0(true);
        }
    }

    /**
     * Fade-in label (alpha -> 1)
     */
    public final void fadeIn(g_2 label) {
        // fadeIn can be called again on the same label; each call fades alpha to 1 over 0.5 s.
        label.r();
        label.n(e.d.a.z.a.j.a.c(1f, 0.5f, e.d.a.x.d_2.d));
    }

    public final void fadeInLevelLabels() {
        fadeIn(levelLabel);
        fadeIn(levelValue);
    }

    /**
     * Animate điểm đếm từ 0 -> value.
     * Khi hoàn tất hiện level labels và pop buttons.
     */
    public void animateScoreCount(int value) {
        scoreValue.n(e.d.a.z.a.j.a.s(
                e.d.a.z.a.j.a.d(0.65f),
                ProgressAction.create(0.5f, (progress, dummy) -> {
                    // progress goes from 0 to 1 over 0.5 s after a 0.65 s delay, and the cast
                    // truncates. For example, value 150 at progress 0.5 shows 75. Home and Next
                    // start fading in 1.25 s after the count ends, so they become usable about
                    // 2.75 s after this call.
                    scoreValue.N0((int) (value * (double) progress));
                    if (progress >= 1f) {
                        this.fadeInLevelLabels();
                        popButton(homeButton, 1.25f);
                        popButton(nextButton, 1.25f);
                    }
                })));
    }

    /**
     * Pop animation cho button (fade-in + enable)
     */
    public void popButton(final ButtonWidget button, float delay) {
        // The button stays disabled until the fade ends, so it cannot be tapped while still
        // transparent.
        button.n(e.d.a.z.a.j.a.t(
                e.d.a.z.a.j.a.d(delay),
                e.d.a.z.a.j.a.c(1f, 0.35f, e.d.a.x.d_2.d),
                e.d.a.z.a.j.a.n(() -> button.u0(i.enabled))
        ));
    }

    /**
     * Chạy animation cho 3 starA, B, C
     */
    public void animateStars() {
        for (int i = 0; i < stars.d; i++) {
            float scale;
            float duration;
            float soundDelay;
            float delayBefore;

            if (i == 0) {
                scale = 1f;
                duration = 1.75f;
                soundDelay = 0.25f;
                delayBefore = 0f;
            } else {
                scale = 0.7f;
                duration = 1.5f;
                soundDelay = 0f;
                delayBefore = 0.25f;
            }

            // hiệu ứng pop từng star
            popInStar(stars.get(i), scale, duration, delayBefore, soundDelay);
        }
    }

    // -------------------------
    // Listeners and flows
    // -------------------------

    /**
     * Trả về phần thưởng (coin) hiện tại
     */
    public int getReward() {
        return this.reward;
    }

    /**
     * Wire listeners cho 3 nút: Home, Retry, Next
     */
    public final void setupListeners() {
        // HOME
        homeButton.p(new c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                super.l(event, x, y);
                Main.iSound.playSound("btn_click", 1f);
                // Input is turned off before leaving so further taps cannot fire while the screen
                // changes.
                VictoryPopup.this.u0(i.disabled);

                // returnTarget must be set with setReturnTarget before Home or Next is pressed, or
                // this throws NullPointerException.
                VictoryPopup.getReturnTarget(VictoryPopup.this).Z();
                // This acts on the static instance, not on this object. It only matches when the
                // popup was created through getInstance.
                VictoryPopup.peekInstance().Z();

                GameSession.getInstance().addGold(VictoryPopup.rewardOf(VictoryPopup.this));
                BaseGame.setScreen(null, "start");
            }
        });

        retryButton.p(new c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                super.l(event, x, y);
                Main.iSound.playSound("btn_click", 1f);
                // Input stays off while the ad runs so a second tap cannot start another one. Both
                // branches below turn it back on.
                VictoryPopup.this.u0(i.disabled);

                if (Main.platform.isReady()) {
                    // watch rewarded ad to get more coins
                    Main.platform.setCallback(success -> {
                        if (success) {
                            // On success the reward grows by goldRewardWin times
                            // multiNAdsWinPopup. For example, 10 and 2 give 10 + 20 = 30. The
                            // popup is enabled again whether or not the ad succeeded.
                            VictoryPopup.addRewardOf(VictoryPopup.this, GameConfig.goldRewardWin * GameConfig.multiNAdsWinPopup);
                        }
                        VictoryPopup.this.u0(i.enabled);
                    });
                } else {
                    AdsPopup2.getInstance().showPopup(
                            VictoryPopup.this.F()
                    );
                    VictoryPopup.this.u0(i.enabled);
                }
            }
        });

        nextButton.p(new c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                super.l(event, x, y);
                Main.iSound.playSound("btn_click", 1f);

                System.out.println("TIME_SHOW_FULL: " + BoardScreen.elapsedTime);
                // The fullscreen ad is shown only after a win in a started session, once
                // BoardScreen.elapsedTime reaches fullscreenShowTime. The timer is reset to 0 so
                // the next ad waits a full interval again.
                if (GameSession.getInstance().isTutorialDone() && isWonOf(VictoryPopup.this) && BoardScreen.elapsedTime >= GameConfig.fullscreenShowTime) {
                    Main.platform.showAd();
                    BoardScreen.elapsedTime = 0;
                }

                VictoryPopup.this.u0(i.disabled);

                // Kết thúc popup: flashAndRun rồi gọi callback onContinue / onFinish
                ActionEffects.flashAndRun(
                        VictoryPopup.peekInstance(),
                        () -> {
                            VictoryPopup.peekInstance().Z();
                            VictoryPopup.getReturnTarget(VictoryPopup.this).Z();

                            // onContinue always runs before onFinish, and either may be null.
                            if (VictoryPopup.getOnContinue(VictoryPopup.this) != null) VictoryPopup.getOnContinue(VictoryPopup.this).run();

                            if (VictoryPopup.getOnFinish(VictoryPopup.this) != null) VictoryPopup.getOnFinish(VictoryPopup.this).run();
                        }
                );
            }
        });
    }

    // -------------------------
    // Stars / final assembly
    // -------------------------

    /**
     * Khởi tạo các actor sao (glow + star image) tại positions tính toán theo ribbon
     *
     * @param ribbon the ribbon actor to position stars over
     */
    public final void buildStars(d_2 ribbon) {
        stars = new e.d.a.a0.a<>();

        // glow + star (center) lớn hơn
        d_2 glow1 = new d_2(BaseGame.asset().getRegion("glow_star"));
        glow1.m0(centerX - glow1.L() / 2f, ribbon.O() + ribbon.B() - 30);
        C0(glow1);

        d_2 star1 = new d_2(BaseGame.asset().getRegion("ic_star_win"));
        star1.k0(1);
        star1.n0(glow1.M() + glow1.L() / 2f, glow1.O() + glow1.B() / 2f, 1);
        // Stars are only collected here and not added to the popup; each is added by popInStar, so
        // a star stays off screen until animateStars runs. The glows are added at once.
        stars.b(star1);

        // glows + stars 2 and 3 nhỏ hơn
        d_2 glow2t = new d_2(BaseGame.asset().getRegion("glow_star"));
        glow2t.k0(1);
        glow2t.p0(0.7f);
        glow2t.m0(
                glow1.M() - glow2t.L() * glow2t.H() - 28,
                glow1.O() + glow1.B() / 2f - glow2t.B() * glow2t.I() / 2f - 20
        );
        C0(glow2t);

        d_2 star2t = new d_2(BaseGame.asset().getRegion("ic_star_win"));
        star2t.k0(1);
        star2t.p0(0.7f);
        star2t.m0(
                glow2t.M() + glow2t.L() * glow2t.H() / 2f - star2t.L() * star2t.H() / 2f + 3,
                glow2t.O() + glow2t.B() * glow2t.I() / 2f - star2t.B() * star2t.I() / 2f
        );
        stars.b(star2t);

        d_2 glow3t = new d_2(BaseGame.asset().getRegion("glow_star"));
        glow3t.k0(1);
        glow3t.p0(0.7f);
        glow3t.m0(glow1.M() + glow1.L() - 20, glow2t.O());
        C0(glow3t);

        d_2 star3t = new d_2(BaseGame.asset().getRegion("ic_star_win"));
        star3t.k0(1);
        star3t.p0(0.7f);
        star3t.m0(
                glow3t.M() + glow3t.L() * glow3t.H() / 2f - star3t.L() * star3t.H() / 2f + 3,
                glow3t.O() + glow3t.B() * glow3t.I() / 2f - star3t.B() * star3t.I() / 2f
        );
        stars.b(star3t);
    }

    /**
     * Start toàn bộ animation: stars + score count (sử dụng targetScore)
     */
    public void startAnimationsAll() {
        // targetScore must be set first through setTargetScore; otherwise the count runs to 0.
        animateStars();
        // animate score number using targetScore set prior via setTargetScore()
        animateScoreCount(this.targetScore);
    }

    // -------------------------
    // Utility / configuration methods
    // -------------------------

    /**
     * Thiết lập actor sẽ bị remove khi popup đóng
     */
    public VictoryPopup setReturnTarget(d_2 returnTarget) {
        this.returnTarget = returnTarget;
        return this;
    }

    public VictoryPopup setOnContinue(Runnable onContinue) {
        this.onContinue = onContinue;
        return this;
    }

    public VictoryPopup setOnFinish(Runnable onFinish) {
        this.onFinish = onFinish;
        return this;
    }

    /**
     * Gán level hiển thị
     */
    public VictoryPopup setLevel(int level) {
        levelValue.N0(level);
        return this;
    }

    /**
     * Thiết lập target score và hiển thị tạm (trước khi animate)
     */
    public VictoryPopup setTargetScore(int targetScore) {
        this.targetScore = targetScore;
        // The final value is shown right away. Once animateScoreCount's 0.65 s delay ends, it
        // drops to 0 and counts back up.
        scoreValue.N0(targetScore);
        return this;
    }

    /**
     * Hiển thị popup trên container truyền vào (parent).
     *
     * @param parent       container để add
     * @param onFinishShow action chạy sau khi hiện xong (ví dụ startAnimationsAll)
     */
    public void showOn(e_2 parent, Runnable onFinishShow) {
        // onFinishShow runs after the zoom-in, which is where startAnimationsAll is meant to be
        // called.
        ActionEffects.zoomInAndRun(this, parent, onFinishShow);
    }
}
