/*
 * Builds and updates the game's on-screen panel: score, best score, coins, level, combo progress
 * and two tile previews, all created in the constructor and handed to the context's skill bar.
 * Board events arrive as onMerge (points), onChain (progress) and onMaxValue (tile previews).
 * onChain calls playMagicSpell, whose callback runs animateBarFill and checkLevelComplete.
 * checkLevelComplete hands showLevelComplete to context.levelComplete, and that path ends in
 * animateProgressReset and context.endTurn. Level, goal, coins and best score are kept in
 * GameSession, while progress lives only in this object.
 */
package app.game2;

import com.Main;

import game.effect.particle.ParticleEffect;
import app.effects.core.ProgressAction;
import app.game.GameBoard;
import app.game.GameServices;
import app.game.GameSession;
import app.mode.Screen;
import app.popup.AdsPopup;
import app.popup.PausePopup;
import app.popup.VictoryPopup;
import app.screen.BaseGame;
import app.wheel.BoardScreen;
import app.wheel.CoinFlyEffect;
import e.d.a.v.b;
import e.d.a.v.s.n;
import e.d.a.x.k;
import e.d.a.z.a.f_2;
import e.d.a.z.a.i;
import e.d.a.z.a.k.g_2;
import e.d.a.z.a.l.l;
import game.config.GameConfig;
import game.render.LabelLocalizer;
import game.ui.ActionEffects;
import game.ui.CountFormatter;
import game.ui.LanguageBundle;
import game.ui.PixmapUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameScreen implements Screen {

    public e.d.a.z.a.e_2 coinGroup;
    public BoardScreen context;
    public e.d.a.z.a.k.d_2 rightLevelIcon;
    public e.d.a.z.a.k.d_2 leftLevelIcon;
    /**
     * Points earned in the current level: addPoints adds to it, completeLevel and reset set it to
     * 0, and checkLevelComplete passes it to context.levelComplete.
     */
    public int points;
    public e.d.a.z.a.k.d_2 coinBackground;
    public e.d.a.z.a.k.d_2 coinIcon;
    public g_2 scoreLabel;
    public g_2 coinLabel;
    public g_2 bestScoreLabel;
    public e.d.a.z.a.k.d_2 progressBar;
    public g_2 leftLevelLabel;
    public g_2 rightLevelLabel;
    public GameBoard game;
    public g_2 comboCountLabel;
    public g_2 comboLabel;
    /**
     * Best score is read from the session; saveBestScore writes it back with setBestScore.
     */
    public long bestScore = GameSession.getInstance().getBestScore();
    /**
     * Starts at 1 here, but the constructor replaces it with the session's combo goal before any
     * init method runs.
     */
    public int goal = 1;
    /**
     * Evaluated once at class initialization from BaseGame.renderer(), so all GameScreen objects
     * share these values; playCoinFly starts its coin flight at this point.
     */
    public static final float centerX = BaseGame.renderer().c0() / 2f;
    public static final float centerY = BaseGame.renderer().Z() / 2f;
    /**
     * Sum of the chain values above 1 since the level began. It is not read from the session, so
     * resume keeps whatever this object already holds.
     */
    public int progress = 0;
    public int level = 1;
    public g_2 bonusLabel;
    public e.d.a.z.a.k.d_2 rightTile;
    public e.d.a.z.a.k.d_2 leftTile;
    public g_2 rightTileLabel;
    public g_2 leftTileLabel;
    public e.d.a.a0.a<e.d.a.z.a.k.d_2> spriteRegistry;
    public e.d.a.a0.a<g_2> labelRegistry;
    public e.d.a.a0.a<e.d.a.z.a.e_2> groupRegistry;
    public e.d.a.z.a.k.d_2 topBar;
    public static GameScreen instance; // Singleton instance
    public e.d.a.z.a.k.d_2 backdrop;
    public e.d.a.z.a.k.d_2 numberBackground;
    /**
     * The progress bar's L() value, read once in initProgressBar before the bar is emptied; every
     * later fill and drain is a fraction of it.
     */
    public float fullBarWidth;
    public e.d.a.z.a.k.d_2 barBackground;
    public e.d.a.z.a.k.d_2 pauseButton;

    /**
     * The order of the init calls is required: initTopBar must run first because every later init
     * method reads topBar. initProgressBar must precede initComboLabels (leftLevelIcon) and
     * initTiles (barBackground), and initCoinPanel must precede loadCoins, which writes coinLabel.
     */
    public GameScreen(GameBoard game, BoardScreen context) {
        this.game = game;
        this.context = context;
        // The combo goal is stored in the session; completeLevel and reset write
        // it back with setComboGoal.
        this.goal = GameSession.getInstance().getComboGoal();
        spriteRegistry = new e.d.a.a0.a<>();
        labelRegistry = new e.d.a.a0.a<>();
        groupRegistry = new e.d.a.a0.a<>();
        // The backdrop is built here but only passed to the dialog group when the pause button is
        // tapped.
        backdrop = new e.d.a.z.a.k.d_2(PixmapUtil.toTexture(b.i));
        backdrop.s0(BaseGame.renderer().c0(), BaseGame.renderer().Z());
        backdrop.z().d = 0.9f;

        initTopBar();
        initCoinPanel();
        initScoreLabels();
        initProgressBar();
        initComboLabels();
        initTiles();
        loadCoins();
        loadLevel();

    }

    /**
     * Static accessors used by the anonymous listeners in initCoinPanel and initTopBar; setCoins
     * returns the value it stores.
     */
    public static void setPauseState(GameScreen gameScreen, i touchable) {
        gameScreen.setStageState(touchable);
    }

    public static e.d.a.z.a.k.d_2 getBackdrop(GameScreen gameScreen) {
        return gameScreen.backdrop;
    }

    public static BoardScreen getContext(GameScreen gameScreen) {
        return gameScreen.context;
    }

    public static long getCoins(GameScreen gameScreen) {
        return gameScreen.coins;
    }

    public static long setCoins(GameScreen gameScreen, long j) {
        gameScreen.coins = j;
        return j;
    }

    public static g_2 getCoinLabel(GameScreen gameScreen) {
        return gameScreen.coinLabel;
    }

    public static e.d.a.z.a.e_2 getCoinGroup(GameScreen gameScreen) {
        return gameScreen.coinGroup;
    }

    /**
     * Each call builds a new screen and replaces the static instance.
     */
    public static GameScreen create(GameBoard board,BoardScreen screen) {
        return instance = new GameScreen(board,screen);
    }

    public final void initScoreLabels() {
        // score is still 0 here, since the field has no initializer and nothing assigns it before
        // this call.
        scoreLabel = new g_2("" + score, new g_2.a(Main.fontGame, null));
        scoreLabel.K0(0.6f, -0.6f);
        scoreLabel.H0(1);
        scoreLabel.e0(0, 0, scoreLabel.c(), scoreLabel.d());
        scoreLabel.m0(

            topBar.M() + topBar.L() / 2 - scoreLabel.L() / 2 - 30,
            topBar.O() - scoreLabel.B() + 5
        );
        registerLabel(scoreLabel);

        // The title is registered with LabelLocalizer under the same key it was translated with,
        // and bestScoreLabel below is placed against this title.
        g_2 scoreTitle = new g_2(
            LanguageBundle.translate("txt_best_score", Main.idLanguage),
            new g_2.a(Main.fontGameNotBorder,b.j("#878688"))
        );
        LabelLocalizer.getInstance().registerText("txt_best_score", scoreTitle);
        scoreTitle.H0(16);
        scoreTitle.K0(0.35f, -0.35f);
        scoreTitle.e0(0, 0, scoreTitle.c(), scoreTitle.d());
        scoreTitle.m0(

            topBar.M() + topBar.L() / 2 - scoreTitle.L() - 30 - 15,
            topBar.O() + topBar.B() + scoreTitle.B() + 20 + 5
        );
        registerLabel(scoreTitle);

        bestScoreLabel = new g_2("" + bestScore, new g_2.a(Main.fontGame,b.j("#878688")));
        bestScoreLabel.H0(8);
        bestScoreLabel.K0(0.4f, -0.4f);
        bestScoreLabel.e0(0, 0, bestScoreLabel.c(), bestScoreLabel.d());
        bestScoreLabel.m0(

            topBar.M() + topBar.L() / 2 - 30,
            scoreTitle.O() - scoreTitle.B() / 2 + bestScoreLabel.B() / 2 + 5
        );

        registerLabel(bestScoreLabel);

    }

    public final void initTiles() {

        numberBackground = new e.d.a.z.a.k.d_2(BaseGame.asset().getRegion("bg_number"));
        numberBackground.m0(
            topBar.M() + topBar.L() - numberBackground.L(),
            barBackground.O() + barBackground.B() / 2 - numberBackground.B() / 2
        );

        registerSprite(numberBackground);

        e.d.a.z.a.k.d_2 arrow = new e.d.a.z.a.k.d_2(BaseGame.asset().getAtlas("ui").h("arrow"));
        arrow.m0(

            numberBackground.M() + numberBackground.L() / 2 - arrow.L() / 2,
            numberBackground.O() + numberBackground.B() / 2 - arrow.B() / 2
        );

        registerSprite(arrow);

        // Each of the four getTileValues calls in this method re-reads and re-parses the session's
        // saved tiles. The left tile and its label use field d of the result, and the right tile
        // uses field c.
        leftTile = new e.d.a.z.a.k.d_2(BaseGame.asset().getRegion("bg_tile_v1_" + (int) getTileValues().d));
        leftTile.q0(0.22f, 0.22f);
        leftTile.m0(

            numberBackground.M() + 3,
            numberBackground.O() + numberBackground.B() / 2 - leftTile.B() * leftTile.I() / 2
        );

        registerSprite(leftTile);

        leftTileLabel = new g_2("" + (int) getTileValues().d, new g_2.a(Main.fontGame, null));
        leftTileLabel.K0(0.3f, -0.3f);
        leftTileLabel.H0(1);
        leftTileLabel.e0(0, 0, leftTileLabel.c(), leftTileLabel.d());
        leftTileLabel.m0(

            leftTile.M() + leftTile.L() * leftTile.H() / 2 - leftTileLabel.L() / 2,
            leftTile.O() + leftTile.B() * leftTile.I() / 2 - leftTileLabel.B() / 2 - 2
        );
        registerLabel(leftTileLabel);

        rightTile = new e.d.a.z.a.k.d_2(BaseGame.asset().getRegion("bg_tile_v1_" + (int) getTileValues().c));
        rightTile.q0(0.22f, 0.22f);
        rightTile.m0(

            numberBackground.M() + numberBackground.L() - rightTile.L() * rightTile.H() - 3,
            numberBackground.O() + numberBackground.B() / 2 - rightTile.B() * rightTile.I() / 2
        );
        registerSprite(rightTile);

        rightTileLabel = new g_2("" + (int) getTileValues().c, new g_2.a(Main.fontGame, null));
        rightTileLabel.K0(0.3f, -0.3f);
        rightTileLabel.H0(1);
        rightTileLabel.e0(0, 0, rightTileLabel.c(), rightTileLabel.d());
        rightTileLabel.m0(

            rightTile.M() + rightTile.L() * rightTile.H() / 2 - rightTileLabel.L() / 2,
            rightTile.O() + rightTile.B() * rightTile.I() / 2 - rightTileLabel.B() / 2 - 2
        );
        registerLabel(rightTileLabel);
    }

    public final void initProgressBar() {

        // Both values feed a local centerY that shadows the static one, midway between them: with
        // 60 + 100 and a board O() of 400, it is 280.
        float topBarBottom = topBar.O() + topBar.B();
        float boardTop = context.getBoardGroup().O();
        float centerY = topBarBottom + (boardTop - topBarBottom) / 2;

        barBackground = new e.d.a.z.a.k.d_2(BaseGame.asset().getRegion("bg_bar"));
        barBackground.m0(

            centerX - barBackground.L() / 2,
            centerY - barBackground.B() / 2 - 10
        );
        registerSprite(barBackground);

        progressBar = new e.d.a.z.a.k.d_2(BaseGame.asset().getRegion("progress_bar_1"));
        // Read before w0 is applied below, so fullBarWidth keeps the region's value while the bar
        // starts at 0.
        fullBarWidth = progressBar.L();
        progressBar.m0(
            barBackground.M() + barBackground.L() / 2 - progressBar.L() / 2,
            barBackground.O() + barBackground.B() / 2 - progressBar.B() / 2);
        progressBar.w0(fullBarWidth * 0f);
        registerSprite(progressBar);

        leftLevelIcon = new e.d.a.z.a.k.d_2(BaseGame.asset().getRegion("icon_level_1"));
        leftLevelIcon.m0(

            barBackground.M() - leftLevelIcon.L() + 5,
            barBackground.O() + barBackground.B() / 2 - leftLevelIcon.B() / 2 + 10
        );
        registerSprite(leftLevelIcon);

        // Level labels start from the field's default of 1; loadLevel overwrites them once the
        // session value is read, and the right label always shows level + 1.
        leftLevelLabel = new g_2("" + level, new g_2.a(Main.fontGameNotBorder, null));
        leftLevelLabel.K0(0.5f, -0.5f);
        leftLevelLabel.H0(1);
        leftLevelLabel.e0(0, 0, leftLevelLabel.c(), leftLevelLabel.d());
        // The -7 here is matched by the +7 in playLevelUpEffect, which aims the level-up animation
        // at these labels.
        leftLevelLabel.n0(
            leftLevelIcon.M() + leftLevelIcon.L() / 2,
            leftLevelIcon.O() + leftLevelIcon.B() / 2 - 7,
            1
        );
        registerLabel(leftLevelLabel);

        rightLevelIcon = new e.d.a.z.a.k.d_2(BaseGame.asset().getRegion("icon_level_1"));
        rightLevelIcon.m0(

            barBackground.M() + barBackground.L() - 5,
            barBackground.O() + barBackground.B() / 2 - leftLevelIcon.B() / 2 + 10
        );
        registerSprite(rightLevelIcon);

        rightLevelLabel = new g_2("" + (level + 1), new g_2.a(Main.fontGameNotBorder, null));
        rightLevelLabel.K0(0.5f, -0.5f);
        rightLevelLabel.H0(1);
        rightLevelLabel.e0(0, 0, rightLevelLabel.c(), rightLevelLabel.d());
        rightLevelLabel.n0(
            rightLevelIcon.M() + rightLevelIcon.L() / 2,
            rightLevelIcon.O() + rightLevelIcon.B() / 2 - 7,
            1
        );
        registerLabel(rightLevelLabel);
    }

    public final void initComboLabels() {
        comboLabel = new g_2("Combo", new g_2.a(Main.fontGame, null));
        comboLabel.K0(0.4f, -0.4f);
        comboLabel.e0(0, 0, comboLabel.c(), comboLabel.d());
        comboLabel.m0(

            topBar.M(),
            leftLevelIcon.O() - comboLabel.B()
        );
        registerLabel(comboLabel);

        // Same format as refreshComboText: progress, a slash, GameConfig.goldColorMark, then goal.
        // progress is 0 at construction.
        comboCountLabel = new g_2("0 / " +GameConfig.goldColorMark+ goal, new g_2.a(Main.fontGame, null));
        comboCountLabel.K0(0.5f, -0.5f);
        comboCountLabel.H0(1);
        comboCountLabel.e0(0, 0, comboCountLabel.c(), comboCountLabel.d());
        comboCountLabel.m0(

            comboLabel.M() + comboLabel.L() / 2 - comboCountLabel.L() / 2,
            comboLabel.O() - comboLabel.B()
        );
        registerLabel(comboCountLabel);

    }

    public final void initCoinPanel() {
        // Background, coin icon, plus icon, coin label and bonus label all go into coinGroup, so
        // the panel takes a single click listener and is registered once.
        coinGroup = new e.d.a.z.a.e_2();

        coinBackground = new e.d.a.z.a.k.d_2(BaseGame.asset().getRegion("bg_coin_1"));
        coinBackground.w0(coinBackground.L() + 10);
        coinBackground.m0(

            topBar.M() + topBar.L() - coinBackground.L() - 16,
            topBar.O() + topBar.B() / 2 - coinBackground.B() / 2
        );

        coinGroup.s0(coinBackground.L(), coinBackground.B());
        coinGroup.C0(coinBackground);
        registerGroup(coinGroup);

        coinIcon = new e.d.a.z.a.k.d_2(BaseGame.asset().getRegion("icon_coin"));
        coinIcon.s0(coinIcon.L() * 0.8f,coinIcon.B() * 0.8f);

        coinIcon.m0(

            coinBackground.M() - coinIcon.L() / 2 + 10,
            coinBackground.O() + coinBackground.B() / 2 - coinIcon.B() / 2
        );
        coinGroup.C0(coinIcon);

        e.d.a.z.a.b plusIcon = new e.d.a.z.a.k.d_2(BaseGame.asset().getRegion("icon_plus_coin"));
        plusIcon.s0(plusIcon.L() * 0.8f,plusIcon.B() * 0.8f);

        plusIcon.m0(

            coinBackground.M() + coinBackground.L() - plusIcon.L() + 5,
            coinBackground.O() + coinBackground.B() / 2 - plusIcon.B() / 2
        );
        coinGroup.C0(plusIcon);

        // coins is 0 at this point; loadCoins, called later by the constructor, replaces this text
        // with the session's gold.
        coinLabel = new g_2(CountFormatter.formatCount(coins), new g_2.a(Main.fontGame, null));
        coinLabel.H0(1);
        coinLabel.K0(0.4f,-0.4f);
        coinLabel.e0(0, 0, coinLabel.c(), coinLabel.d());
        coinLabel.n0(
            coinBackground.M() + coinBackground.L() / 2,
            coinBackground.O() + coinBackground.B() / 2,
            1
        );
        coinGroup.C0(coinLabel);

        // The "+1200" text is replaced by the popup reward in playBonusAnimation before the label
        // is turned on; until then v0(false) keeps it off.
        bonusLabel = new g_2("+1200", new g_2.a(Main.fontGame,null));
        bonusLabel.K0(0.5f,-0.5f);
        bonusLabel.H0(1);
        bonusLabel.e0(0, 0, bonusLabel.c(), bonusLabel.d());
        bonusLabel.m0(

            coinBackground.M() + coinBackground.L() / 2 - bonusLabel.L() / 2,
            coinBackground.O() + coinBackground.B() / 2 - bonusLabel.B() / 2 + 30
        );
        bonusLabel.v0(false);
        coinGroup.C0(bonusLabel);

        coinGroup.p(new e.d.a.z.a.l.c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                super.l(event, x, y);
                Main.iSound.playSound("btn_click", 1);
                // The panel stays at i.disabled from this tap until the popup's onClose sets it
                // back to i.enabled.
                getCoinGroup(GameScreen.this).u0(i.disabled);
                AdsPopup adsPopup = AdsPopup.getInstance();
                adsPopup.setOnClose(() -> {
                    getCoinGroup(GameScreen.this).u0(i.enabled);
                });
                // On a finished ad, the coin flight plays and GameConfig.goldWatchAds is added
                // through addCoins, which updates the session before the label.
                adsPopup.setOnAdsDone(() -> {
                    playCoinFly();
                    addCoins(GameConfig.goldWatchAds);
                } );
                adsPopup.setAdsText(LanguageBundle.translateFormat("ads_desc",""+ GameConfig.goldWatchAds,Main.idLanguage));
                adsPopup.showPopup(getContext(GameScreen.this).getDialogGroup());
            }
        });

    }

    public final void initTopBar() {

        topBar = new e.d.a.z.a.k.d_2(BaseGame.asset().getRegion("bg_top"));
        topBar.m0(

            centerX - topBar.L() / 2,
            60
        );
        registerSprite(topBar);

        pauseButton = new e.d.a.z.a.k.d_2(BaseGame.asset().getRegion("icon_pause"));
        pauseButton.m0(

            topBar.M() + 27,
            topBar.O() + topBar.B() / 2 - pauseButton.B() / 2
        );
        registerSprite(pauseButton);

        // Pausing sets the skill bar, which received every registered item including this button,
        // to i.disabled. It also attaches the backdrop to the dialog group before the popup is
        // shown there.
        pauseButton.p(new e.d.a.z.a.l.c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                super.l(event, x, y);
                Main.iSound.playSound("btn_click", 1);
                setPauseState(GameScreen.this, i.disabled);
                getContext(GameScreen.this).getDialogGroup().C0(getBackdrop(GameScreen.this));
                PausePopup popup = PausePopup.getOrCreate();
                popup.setOnClose(()-> {

                    getBackdrop(GameScreen.this).Z();
                    setPauseState(GameScreen.this,i.enabled);
                    // Coins and skill counts are re-read from the session on close, so any change made
                    // while paused (the shop) shows in the labels.
                    getContext(GameScreen.this).refreshSkillCounts();
                    setCoins(GameScreen.this, GameSession.getInstance().getGold());
                    getCoinLabel(GameScreen.this).M0(GameConfig.goldColorMark + getCoins(GameScreen.this));

                } );
                // The callback passed to show sets the popup itself to i.enabled.
                popup.show(getContext(GameScreen.this).getDialogGroup(),()->PausePopup.getOrCreate().u0(i.enabled));
            }
        });

    }

    public void setInputState(i touchable) { setPauseButtonState(touchable); }

    public void claimReward() { playCoinFly(); }

    public k getSpawnPoint() { return getComboPosition(); }

    /**
     * Only updates counters and the session through completeLevel; no animation is played.
     */
    public void onLevelComplete() { completeLevel(); }

    public void setPauseButtonState(i touchable) {
        pauseButton.u0(touchable);
    }

    public void playCoinFly() {

        // Coins fly from the static screen centre to the coin icon's M() and O(). The star effect
        // is queued on the dialog group for 0.5 later, at that point offset by 20 and 30.
        k currentPos = new k(centerX, centerY);
        k terminalPos = new k(coinIcon.M(), coinIcon.O());

        CoinFlyEffect.getInstance().flyCoins(currentPos, terminalPos);

        ActionEffects.delayAndRun(context.getDialogGroup(), 0.5f, () -> {

            ParticleEffect starEffect = GameServices.getInstance().getAsset("star_combo");
            starEffect.setEmitterColor(0, b.y);
            starEffect.play(context.getEffectLayer(), terminalPos.c + 20, terminalPos.d + 30, 1, 0);
        });
    }

    public k getComboPosition() {
        // A new k on each call, offset by 15 and -20 from the combo count label; getSpawnPoint
        // returns the same value.
        return new k(comboCountLabel.M() + 15, comboCountLabel.O() - 20);
    }

    public void resetLevel() {

        // Called by reset after level is set to 1, so the labels read 1 and 2; updateLevelIcons
        // also empties the bar.
        leftLevelLabel.N0(level);
        rightLevelLabel.N0(level + 1);
        progressBar.w0(0);
        updateLevelIcons();
        refreshComboText();
    }

    public final void animateProgressReset() {

        progressBar.r();
        progressBar.n(e.d.a.z.a.j.a.s(ProgressAction.of(0.35f, (time, delta) -> {

            // With fullBarWidth 200 and time 0.25, the width is 150; as time grows, the bar drains
            // toward 0.
            double percent = 1 - time;
            float currentWidth = (float) (percent * fullBarWidth);
            progressBar.w0(currentWidth);
        }), e.d.a.z.a.j.a.n(() -> {

            // After the drain, the level-up animation plays, icons switch to the current level's
            // set, and context.endTurn(1.75f) is called.
            playLevelUpEffect();
            updateLevelIcons();
            context.endTurn(1.75f);

        })));
    }

    /**
     * The level is stored in the session; completeLevel and reset write it with
     * setLevel.
     */
    public final void loadLevel() {
        level = GameSession.getInstance().getLevel();
        leftLevelLabel.N0(level);
        rightLevelLabel.N0(level + 1);
    }

    public long coins;

    /**
     * Coins are stored in the session's gold slot. The value read is saved straight back.
     */
    public final void loadCoins() {
        coins = GameSession.getInstance().getGold();
        coinLabel.M0(GameConfig.goldColorMark + coins);
        GameSession.getInstance().saveCoins(coins);
    }

    public final void setStageState(i touchable) {
        context.getSkillBar().u0(touchable);
    }

    public void setComboVisible(boolean flag) {
        comboLabel.v0(flag);
        comboCountLabel.v0(flag);
    }

    public final void saveBestScore() {

        // Only a strictly greater score reaches the session, so a tie leaves it unchanged; for
        // example, bestScore 500 and score 620 store 620. The label is refreshed either way.
        if (bestScore < score) {
            bestScore = score;
            GameSession.getInstance().setBestScore(bestScore);
        }
        bestScoreLabel.M0("" + bestScore);
    }

    public void playLevelUpEffect() {

        // The +7 offsets undo the -7 used when the level labels were anchored in initProgressBar.
        k leftLevelPos = new k(leftLevelLabel.M() + leftLevelLabel.L() / 2, leftLevelLabel.O() + leftLevelLabel.B() / 2 + 7);
        k rightLevelPos = new k(rightLevelLabel.M() + rightLevelLabel.L() / 2, rightLevelLabel.O() + rightLevelLabel.B() / 2 + 7);

        game.animator.playNextLevel(leftLevelPos, rightLevelPos);

        // The label lambda reads level when it runs, so it shows the value completeLevel left
        // there, provided completeLevel ran first.
        context.n(e.d.a.z.a.j.a.u(e.d.a.z.a.j.a.d(0.35f), e.d.a.z.a.j.a.n(() -> {
            leftLevelLabel.N0(level);
            rightLevelLabel.N0(level + 1);
        }), e.d.a.z.a.j.a.d(0.75f), e.d.a.z.a.j.a.n(() -> context.drawBoard(b.e_4, 1))));
    }

    @Override
    public void show() {

    }

    public long score;

    @Override
    public void reset() {

        // Resets to level 1 with a goal of 1, and persists the level and the goal.
        level = 1;
        goal = 1;
        progress = 0;
        points = 0;
        score = 0;
        // resetLevel runs after level is set to 1; best score and coins are kept as they are.
        resetLevel();
        GameSession.getInstance().setLevel(level);
        GameSession.getInstance().setComboGoal(goal);
        scoreLabel.M0("" + score);
        refreshComboText();
    }

    public final void addPoints(int value, int chain) {

        // value times (chain - 1) times GameConfig.scoreFactor: value 8, chain 3 and factor 10
        // give 160, and a chain of 1 gives 0.
        int preChain = value * (chain - 1);
        int gained = preChain * GameConfig.scoreFactor;

        // points is per level and cleared in completeLevel, while score spans levels and is
        // compared with bestScore straight after.
        points += gained;
        score += gained;
        scoreLabel.M0("" + score);
        saveBestScore();
    }

    /**
     * Re-reads the coins, the level and the goal from the session; the bar shows the progress
     * toward that goal.
     */
    @Override
    public void resume() {

        coins = GameSession.getInstance().getGold();
        coinLabel.M0(GameConfig.goldColorMark + coins);
        goal = GameSession.getInstance().getComboGoal();
        loadLevel();
        // updateLevelIcons sets the bar to 0, so the fill below must come after it; with progress
        // 3, goal 5 and fullBarWidth 200, the bar gets 120.
        updateLevelIcons();
        progressBar.w0(fullBarWidth * progress / goal);
        refreshComboText();
    }

    public void addCoins(long value) {
        // The session adds first and coins is read back from it, so the label shows the session's
        // total.
        GameSession.getInstance().addGold(value);
        coins = GameSession.getInstance().getGold();
        coinLabel.M0(GameConfig.goldColorMark + coins);
    }

    @Override
    public void onMerge(int value, int chain) {
        addPoints(value, chain);
    }

    /**
     * The goal grows by one every level. Level, goal and in-progress flag are persisted, and the
     * event name uses the new level.
     */
    public void completeLevel() {
        goal++;
        points = 0;
        level++;
        progress = 0;
        GameSession.getInstance().setLevel(level);
        GameSession.getInstance().setComboGoal(goal);
        GameSession.getInstance().setGameInProgress(true);
        // The event name carries the level after the increment: finishing level 3 logs
        // nlevel_complete_4.
        Main.platform.logEvent("nlevel_complete_"+level);
    }

    public void animateBarFill(float targetPercent) {

        // Chặn gọi lại khi progressBar đã đầy
        float currentWidth = progressBar.L();
        if (currentWidth >= fullBarWidth) return;

        // percent is capped at 1, and lastWidth is fixed at call time. The callback applies only
        // widths not below lastWidth, so the bar never shrinks here: with fullBarWidth 200,
        // lastWidth 80 and percent 0.75, time 0.3 gives 45 (skipped) and time 0.6 gives 90.
        float percent = targetPercent >= 1.0f ? 1.0f : targetPercent;
        float lastWidth = progressBar.L();


        progressBar.n(e.d.a.z.a.j.a.s(
                e.d.a.z.a.j.a.d(0.25f),
                ProgressAction.of(0.35f, (time, delta) -> {
                    float width = fullBarWidth * percent * time;

                    if(width >= lastWidth) {
                        progressBar.w0(width);
                    }
                })
        ));
    }

    @Override
    public void onChain(int value) {

        // Chains of value 0 or 1 add nothing and leave input untouched.
        if (value <= 1) return;

        progress += value;
        // percent is computed now and captured by the callback: progress 2 plus value 3 against
        // goal 4 gives 1.25, which animateBarFill caps at 1.
        float percent = (float) progress / goal;

        // context stays at i.disabled until checkLevelComplete decides. The spell callback then
        // refreshes the text, fills the bar and checks completion, in that order.
        context.u0(i.disabled);

        context.playMagicSpell(value,  () -> {
            refreshComboText();
            animateBarFill(percent);
            checkLevelComplete();
        });
    }

    public void refreshComboText() {

        comboCountLabel.M0(progress + " / " +GameConfig.goldColorMark+ goal);
    }

    /**
     * Largest value passed to onMaxValue on this object; checkLevelComplete sends it to the
     * session when a level ends.
     */
    public int biggestNumber;

    @Override
    public void onMaxValue(int value) {
        // The tiles are updated only when the value differs from the left tile's shown number.
        // The right tile always shows value + 1.
        if(Integer.parseInt(leftTileLabel.F0().toString()) != value) {
            setTileValue(leftTile,leftTileLabel,value);
            setTileValue(rightTile,rightTileLabel,value + 1);
        }
        if(biggestNumber < value) {
            biggestNumber = value;
        }
    }

    public void spendCoins(long price) {
        // Subtracts locally, then stores the result with saveCoins, whereas addCoins asks the
        // session to add and reads the total back.
        coins -= price;
        GameSession.getInstance().saveCoins(coins);
        coinLabel.M0(GameConfig.goldColorMark+coins);
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public int getPoints() {
        return points;
    }

    // ===== Registry =====
    public final void registerGroup(e.d.a.z.a.e_2 group) {
        context.getSkillBar().C0(group);
        groupRegistry.b(group);
    }

    public final void registerSprite(e.d.a.z.a.k.d_2 sprite) {
        context.getSkillBar().C0(sprite);
        spriteRegistry.b(sprite);
    }

    public final void registerLabel(g_2 label) {
        context.getSkillBar().C0(label);
        labelRegistry.b(label);
    }

    // ===== Utility =====
    public final void setSpriteTexture(e.d.a.z.a.k.d_2 sprite, n region) {
        // The new region also supplies the s0 values, whereas setTileValue keeps the tile's
        // earlier ones.
        sprite.F0(new l(region));
        sprite.s0(region.c(), region.b());
    }

    public final void setTileValue(e.d.a.z.a.k.d_2 tile, g_2 label, int value) {
        // The region name comes from GameBoard.bgTileName(1, value), while initTiles builds it as
        // "bg_tile_v1_" plus the value.
        String iconName = GameBoard.bgTileName(1, value);
        n region = BaseGame.asset().getRegion(iconName);
        tile.F0(new l(region));
        label.N0(value);
    }

    public final void updateLevelIcons() {
        // One index picks both regions: index 2 gives icon_level_2 and progress_bar_2, matching
        // the icon_level_1 and progress_bar_1 used at start.
        int iconIndex = game.comboScorer.getMultiplier(level);
        n levelRegion = BaseGame.asset().getRegion("icon_level_" + iconIndex);
        n barRegion = BaseGame.asset().getRegion("progress_bar_" + iconIndex);

        setSpriteTexture(leftLevelIcon, levelRegion);
        setSpriteTexture(rightLevelIcon, levelRegion);
        // The bar is emptied after its region swap, so callers that want a fill, such as resume,
        // must set it afterwards.
        setSpriteTexture(progressBar, barRegion);

        progressBar.w0(0); // Reset độ dài nếu cần
    }

    /**
     * After a 1s delay: if progress has reached the goal, the biggest number is recorded and control
     * passes to levelComplete. Otherwise input is re-enabled.
     */
    public final void checkLevelComplete() {

        context.r();
        ActionEffects.delayAndRun(context.getDialogGroup(), 1.0f, () -> {
            // progress is read when the delayed lambda runs: progress 5 against goal 5 completes
            // the level, while 4 against 5 re-enables context.
            if (progress >= goal) {

                context.u0(i.disabled);
                GameSession.getInstance().updateBiggestNumber(biggestNumber);
                context.levelComplete(points, level,this::showLevelComplete);

            } else {
                context.u0(i.enabled);
            }

        });

    }

    /**
     * Sequence: coin flight, a 1.25s wait, then the bonus, bar reset and combo text. Combo labels
     * are shown only when the tutorial is done.
     */
    public final void showLevelComplete() {

        if(GameSession.getInstance().isTutorialDone()) {
            setComboVisible(true);
        }
        // context stays at i.disabled through this sequence, which ends in animateProgressReset
        // calling context.endTurn(1.75f).
        context.u0(i.disabled);
        context.n(e.d.a.z.a.j.a.t(e.d.a.z.a.j.a.n(this::playCoinFly), e.d.a.z.a.j.a.d(1.25f), e.d.a.z.a.j.a.n(() -> {
            playBonusAnimation();
            animateProgressReset();
            refreshComboText();
        })));
    }

    // Returns the largest and smallest saved tile values as (max, min).
    public k getTileValues() {

        String input = GameSession.getInstance().getSavedTiles();
        // An empty saved string falls back to a fixed list whose largest value is 5 and smallest
        // is 1; any part that is not an integer makes Integer.parseInt throw
        // NumberFormatException.
        if(input.equals("")) {
            input = "1_4_3_1_4_2_4_1_3_2_4_5_1_2_1_5_2_3_1_5_5_4_3_5_3";
        }

        String[] parts = input.split("_");
        List<Integer> numbers = new ArrayList<>();

        for (String part : parts) {
            numbers.add(Integer.parseInt(part));
        }

        int maxVal = Collections.max(numbers);
        int minVal = Collections.min(numbers);

        return new k(maxVal, minVal);
    }

    public final void playBonusAnimation() {

        bonusLabel.r();
        bonusLabel.z().d = 0;
        // The reward text is read from VictoryPopup on each call, replacing the "+1200" set at
        // construction.
        bonusLabel.M0("+"+VictoryPopup.getInstance().getReward());
        bonusLabel.v0(true);

        // Position is reset to the initCoinPanel spot on every call, so each run starts from the
        // same place.
        bonusLabel.m0(coinBackground.M() + coinBackground.L() / 2 - bonusLabel.L() / 2,coinBackground.O() + coinBackground.B() / 2 - bonusLabel.B() / 2 + 30);

        bonusLabel.n(e.d.a.z.a.j.a.t(
                e.d.a.z.a.j.a.i(e.d.a.z.a.j.a.f(0, 15, 0.25f, e.d.a.x.d_2.c), e.d.a.z.a.j.a.c(1, 0.15f, e.d.a.x.d_2.a)),
                e.d.a.z.a.j.a.d(1.75f),
                e.d.a.z.a.j.a.i(e.d.a.z.a.j.a.f(0, -15, 0.25f, e.d.a.x.d_2.d), e.d.a.z.a.j.a.c(0, 0.15f, e.d.a.x.d_2.a))));
    }

}
