/*
 * Builds the home menu and wires its buttons to popups and screens. The constructor creates the
 * backdrop and two layers, then fills mainGroup through buildCoinPanel, buildHeader and
 * buildMainButtons. It then attaches click listeners in bindButtons, which depend on every field
 * those builders set. Each listener plays a click sound, puts its control (or all seven through
 * setButtonsState) into the disabled state and opens a popup. The popup's close callback restores
 * the state, and usually also calls updateCoinLabel. The labels show values read from GameSession,
 * and refresh re-reads all three.
 */
package app.wheel;

import com.Main;

import game.effect.particle.ParticleEffect;
import app.game.GameBoard;
import app.game.GameServices;
import app.game.GameSession;
import app.leaderboard.LeaderBoardData;
import app.popup.AdsPopup;
import app.popup.DailyGiftPopup;
import app.popup.LuckySpinScreen;
import app.popup.RankPopup;
import app.popup.SettingPopup;
import app.popup.ShopPopup;
import app.screen.BaseGame;
import game.config.GameConfig;
import game.render.LabelLocalizer;
import game.ui.ButtonWidget;
import game.ui.LanguageBundle;
import game.ui.PixmapUtil;
import e.d.a.v.b;
import e.d.a.v.s.n;
import e.d.a.x.k;
import e.d.a.z.a.e_2;
import e.d.a.z.a.f_2;
import e.d.a.z.a.i;
import e.d.a.z.a.k.d_2;
import e.d.a.z.a.k.g_2;
import e.d.a.z.a.l.c_2;
import e.d.a.z.a.l.l;

public class HomeScreen extends e_2 {

   /**
    * Computed once, when the class is initialised, so BaseGame.renderer() must already return a
    * renderer before HomeScreen is first used; every layout value below is derived from these
    * halves.
    */
   public static final float halfWidth = BaseGame.renderer().c0() / 2f;

   public static final float halfHeight = BaseGame.renderer().Z() / 2f;

   /**
    * One shared overlay: the settings flow adds it to effectGroup, the daily flow adds it to the
    * screen itself, and both close callbacks call overlay.Z().
    */
   public d_2 overlay;

   public e_2 mainGroup;

   public e_2 coinPanel;

   public d_2 wheelFrame;
   public d_2 dailyButton;
   public d_2 settingsButton;
   public d_2 renameButton;
   public d_2 header;
   public g_2 nameLabel;
   public g_2 bestScoreLabel;
   public g_2 biggestNumberLabel;
   public d_2 biggestNumberTile;
   public g_2 coinLabel;
   public ButtonWidget playButton;
   public ButtonWidget rankButton;
   public ButtonWidget shopButton;

   public e_2 effectGroup;

   public HomeScreen() {

      overlay = new d_2(PixmapUtil.toTexture(b.i));
      overlay.s0(halfWidth * 2, halfHeight * 2);
      overlay.z().d = 0.9f;

      mainGroup = new e_2();
      effectGroup = new e_2();

      e.d.a.z.a.b background = new d_2(BaseGame.asset().getRegion("bg_0"));
      background.s0(halfWidth * 2, halfHeight * 2);

      C0(background);
      C0(mainGroup);
      C0(effectGroup);

      buildCoinPanel();
      buildHeader();
      buildMainButtons();

      // Must run after the three builders, since every listener it attaches dereferences a field
      // they assign; called earlier it would throw NullPointerException.
      bindButtons();

      // Runs on every construction of HomeScreen, after the menu is fully built.
      LuckySpinScreen.obtainInstance().grantDailyTickets();
   }

   public final void updateBiggestNumber() {

      // Read fresh from GameSession on each call, so the tile and label follow the session's
      // current value.
      int number = GameSession.getInstance().getBiggestNumber();

      // The background tile is chosen from the number. K0 is set again after the text changes,
      // matching the values used in buildHeader.
      String tileName = GameBoard.bgTileName(1, number);
      n tile = BaseGame.asset().getRegion(tileName);

      biggestNumberTile.F0(new l(tile));
      biggestNumberLabel.N0(number);
      biggestNumberLabel.K0(1, -1);
   }

   public final void bindButtons() {

      playButton.p(new c_2() {
         @Override
         public void l(f_2 event, float x, float y) {
            super.l(event, x, y);

            Main.iSound.playSound("btn_click", 1);

            // All seven controls are disabled before switching to the gameplay screen, and nothing
            // in this listener re-enables them.
            setButtonsState(i.disabled);
            BaseGame.setScreen(null, "gameplay");
         }
      });

      settingsButton.p(new c_2() {
         @Override
         public void l(f_2 event, float x, float y) {
            super.l(event, x, y);

            Main.iSound.playSound("btn_click", 1);

            settingsButton.u0(i.disabled);
            effectGroup.C0(overlay);

            SettingPopup popup = SettingPopup.peekInstance();
            // The close callback undoes both steps above, calling overlay.Z() and restoring
            // settingsButton, so the two must stay paired.
            popup.setCloseCallback(() -> {
               overlay.Z();
               settingsButton.u0(i.enabled);
               SettingPopup.peekInstance().Z();
            });

            popup.showAt(effectGroup, () -> SettingPopup.peekInstance().u0(i.enabled));
         }
      });

      shopButton.p(new c_2() {
         @Override
         public void l(f_2 event, float x, float y) {
            super.l(event, x, y);

            Main.iSound.playSound("btn_click", 1);

            shopButton.u0(i.disabled);

            ShopPopup instance = ShopPopup.getShopPopup();
            instance.setCloseCallback(() -> {
               shopButton.u0(i.enabled);
               updateCoinLabel();
            });

            // The shop is refreshed each time before it is shown; on close the coin label is
            // re-read from GameSession.
            instance.refresh();
            instance.showPopup(HomeScreen.this);
         }
      });

      coinPanel.p(new c_2() {
         @Override
         public void l(f_2 event, float x, float y) {
            super.l(event, x, y);

            // coinPanel is not among the controls setButtonsState handles, so its state is toggled
            // only here and in setOnClose.
            coinPanel.u0(i.disabled);

            AdsPopup instance = AdsPopup.getInstance();
            // The coin count is kept as the session's gold value. The ad reward adds
            // goldWatchAds to it, and updateCoinLabel reads it back.
            instance.setOnAdsDone(() -> {
               // The coin burst starts before the gold is added, and updateCoinLabel runs last so
               // the label shows the new total: with 1200 gold and a goldWatchAds of 50, it ends
               // as goldColorMark followed by 1250.
               playCoinEffects();
               GameSession.getInstance().addGold(GameConfig.goldWatchAds);
               updateCoinLabel();
            });

            instance.setOnClose(() -> coinPanel.u0(i.enabled));
            // goldWatchAds is turned into a string and substituted into the translated ads_desc
            // text for the current language.
            instance.setAdsText(LanguageBundle.translateFormat("ads_desc", GameConfig.goldWatchAds + "", Main.idLanguage));
            instance.showPopup(HomeScreen.this);
         }
      });

      dailyButton.p(new c_2() {
         @Override
         public void l(f_2 event, float x, float y) {
            super.l(event, x, y);
            Main.iSound.playSound("btn_click", 1);

            dailyButton.u0(i.disabled);

            // Unlike the settings flow, the overlay is added directly to this screen rather than
            // to effectGroup.
            C0(overlay);
            DailyGiftPopup popup = DailyGiftPopup.getOrCreate();
            popup.setOnClose(() -> {
               overlay.Z();
               dailyButton.u0(i.enabled);
               updateCoinLabel();
            });

            popup.showDaily(HomeScreen.this, () -> DailyGiftPopup.getOrCreate().u0(i.enabled));
         }
      });

      rankButton.p(new c_2() {
         @Override
         public void l(f_2 event, float x, float y) {
            super.l(event, x, y);
            Main.iSound.playSound("btn_click", 1);

            rankButton.u0(i.disabled);
            RankPopup instance = RankPopup.getInstance();
            instance.setOnClose(() -> rankButton.u0(i.enabled));
            instance.showPopup(HomeScreen.this);
         }
      });

      wheelFrame.p(new c_2() {
         @Override
         public void l(f_2 event, float x, float y) {
            super.l(event, x, y);

            Main.iSound.playSound("btn_click", 1);

            // The wheel flow disables every control, and its close listener re-enables all of them
            // and re-reads the coin count.
            setButtonsState(i.disabled);

            LuckySpinScreen instance = LuckySpinScreen.obtainInstance();
            instance.setCloseListener(() -> {

               setButtonsState(i.enabled);
               updateCoinLabel();
            });

            instance.showScreen(HomeScreen.this, () -> LuckySpinScreen.obtainInstance().u0(i.enabled));
         }
      });

      renameButton.p(new c_2() {
         @Override
         public void l(f_2 event, float x, float y) {
            super.l(event, x, y);
            Main.iSound.playSound("btn_click", 1);
            // Disabled while the dialog is open; both a() and b() restore it, so either outcome
            // leaves the button usable.
            renameButton.u0(i.disabled);

            // ask the player for a new name through the platform text input dialog
            e.d.a.g_2.d.a(new e.d.a.i.b() {
               @Override
               public void a(String s) {
                  renameButton.u0(i.enabled);
                  // Only names of 1 to 11 characters are saved: "Bob" is stored and uploaded,
                  // while an empty entry or a 12-character one is dropped with no message.
                  if (!s.equals("")) {
                     if (s.length() < 12) {
                        GameSession.getInstance().setNickname(s);
                        LeaderBoardData.getInstance().uploadDefaultRecord();

                        // After the text changes, the bounds are reset and the label is re-placed
                        // with the same formula buildHeader uses, so a longer name keeps the same
                        // relation to header.
                        nameLabel.M0(s);
                        nameLabel.e0(0, 0, nameLabel.c(), nameLabel.d());
                        nameLabel.m0(
                             header.M() + header.L() / 2f - nameLabel.L() / 2f,
                             header.O() - nameLabel.B() + 52
                        );
                     }
                  }
               }

               @Override
               public void b() {
                  renameButton.u0(i.enabled);
               }
            }, "", "", LanguageBundle.translate("txt_your_name", Main.idLanguage));
         }
      });
   }

   public final void buildMainButtons() {

      playButton = new ButtonWidget(
           BaseGame.asset().getRegion("btn_play"),
           BaseGame.asset().getRegion("ic_play")
      );

      // x is halfWidth minus half of L(): with halfWidth 360 and L() 240 it is 240. y is
      // halfHeight minus B() plus 290.
      playButton.m0(
           halfWidth - playButton.L() / 2f,
           halfHeight - playButton.B() + 290
      );
      playButton.moveIcon(15, -8);
      mainGroup.C0(playButton);

      rankButton = new ButtonWidget(
           BaseGame.asset().getRegion("frame_blue"),
           BaseGame.asset().getRegion("ic_rank")
      );

      // rankButton and shopButton sit 45 units to either side of playButton, at a height 50 past
      // playButton's O() plus B(). shopButton copies rankButton's O(), so rankButton must be
      // placed first.
      rankButton.m0(
           playButton.M() - rankButton.L() - 45,
           playButton.O() + playButton.B() + 50
      );
      mainGroup.C0(rankButton);

      shopButton = new ButtonWidget(
           BaseGame.asset().getRegion("frame_blue"),
           BaseGame.asset().getRegion("ic_shop")
      );

      shopButton.m0(
           playButton.M() + playButton.L() + 45,
           rankButton.O()
      );
      mainGroup.C0(shopButton);
   }

   public final void buildHeader() {

      header = new d_2(PixmapUtil.toTexture(b.i));
      header.s0(halfWidth * 2, 503);
      // y is halfHeight minus half of 503, minus 180: with halfHeight 640 it is 640 - 251.5 - 180
      // = 208.5.
      header.m0(0, halfHeight - header.B() / 2f - 180);
      mainGroup.C0(header);

      nameLabel = new g_2(
           GameSession.getInstance().getNickname(),
           new g_2.a(Main.fontGameNotBorder, null)
      );

      nameLabel.H0(1);
      // labels use a negative y scale to match the flipped camera
      nameLabel.K0(0.7f, -0.7f);
      // Every label here follows one order: H0, K0, then e0 with c() and d(), and only then m0 or
      // n0, which read L() and B().
      nameLabel.e0(0, 0, nameLabel.c(), nameLabel.d());

      nameLabel.m0(
           header.M() + header.L() / 2f - nameLabel.L() / 2f,
           header.O() - nameLabel.B() + 52
      );
      mainGroup.C0(nameLabel);

      // updateBestScore later replaces this text with the best score.
      bestScoreLabel = new g_2(
           "13090",
           new g_2.a(Main.fontGameNotBorder, b.j("#C6C6C6"))
      );

      bestScoreLabel.H0(1);
      bestScoreLabel.K0(0.55f, -0.55f);
      bestScoreLabel.e0(0, 0, bestScoreLabel.c(), bestScoreLabel.d());

      // Placed relative to nameLabel's O() minus B() plus 10, so nameLabel must already be
      // positioned.
      bestScoreLabel.m0(
           header.M() + header.L() / 2f - bestScoreLabel.L() / 2f,
           nameLabel.O() - nameLabel.B() + 10
      );
      mainGroup.C0(bestScoreLabel);

      renameButton = new d_2(BaseGame.asset().getRegion("ic_rename"));
      // Placed 50 to the left of nameLabel's M(), on its midline; a later rename moves nameLabel
      // but never this button.
      renameButton.m0(
           nameLabel.M() - renameButton.L() - 50,
           nameLabel.O() + nameLabel.B() / 2f - renameButton.B() / 2f
      );
      mainGroup.C0(renameButton);

      wheelFrame = new d_2(BaseGame.asset().getRegion("frame_purple"));
      // wheelFrame sits 20 in from header's M() plus L() and 75 past header's O(); dailyButton is
      // stacked 30 past it and shares its M().
      wheelFrame.m0(
           header.M() + header.L() - wheelFrame.L() - 20,
           header.O() + 75
      );
      mainGroup.C0(wheelFrame);

      e.d.a.z.a.b wheel = new d_2(BaseGame.asset().getRegion("ic_wheel"));
      wheel.n0(
           wheelFrame.M() + wheelFrame.L() / 2f,
           wheelFrame.O() + wheelFrame.B() / 2f,
           1
      );

      // The icon is placed by its centre on wheelFrame with n0(..., 1) and set to the disabled
      // state; the click listener lives on wheelFrame.
      wheel.u0(i.disabled);
      mainGroup.C0(wheel);

      dailyButton = new d_2(BaseGame.asset().getRegion("frame_blue"));
      dailyButton.m0(
           wheelFrame.M(),
           wheelFrame.O() + wheelFrame.B() + 30
      );
      mainGroup.C0(dailyButton);

      e.d.a.z.a.b daily = new d_2(BaseGame.asset().getRegion("ic_daily"));
      daily.n0(
           dailyButton.M() + dailyButton.L() / 2f,
           dailyButton.O() + dailyButton.B() / 2f,
           1
      );

      // As with the wheel icon, the listener is on dailyButton, not on this icon.
      daily.u0(i.disabled);
      mainGroup.C0(daily);

      // Starts with bg_tile_v1_1; updateBiggestNumber swaps in the region named by
      // GameBoard.bgTileName.
      biggestNumberTile = new d_2(BaseGame.asset().getRegion("bg_tile_v1_1"));
      biggestNumberTile.m0(
           header.M() + header.L() / 2f - biggestNumberTile.L() / 2f,
           header.O() + header.B() / 2f - biggestNumberTile.B() / 2f + 50
      );
      mainGroup.C0(biggestNumberTile);

      // updateBiggestNumber replaces this text and the background tile.
      biggestNumberLabel = new g_2(
           "20",
           new g_2.a(Main.fontGame, null)
      );

      biggestNumberLabel.H0(1);
      biggestNumberLabel.k0(1);

      biggestNumberLabel.K0(1, -1);
      biggestNumberLabel.e0(
           0, 0,
           biggestNumberLabel.c(),
           biggestNumberLabel.d()
      );
      // The extra -10 offsets the number from the tile's exact middle.
      biggestNumberLabel.m0(
           biggestNumberTile.M() + biggestNumberTile.L() / 2f - biggestNumberLabel.L() / 2f,
           biggestNumberTile.O() + biggestNumberTile.B() / 2f - biggestNumberLabel.B() / 2f - 10
      );
      mainGroup.C0(biggestNumberLabel);

      g_2 biggestNumberTitle = new g_2(
           LanguageBundle.translate("txt_biggest_number", Main.idLanguage),
           new g_2.a(Main.fontGameNotBorder, null)
      );

      biggestNumberTitle.H0(1);
      // Tagged with the same key it was translated from and registered with LabelLocalizer, unlike
      // the other labels here, whose text comes from runtime values.
      biggestNumberTitle.i0("txt_biggest_number");
      LabelLocalizer.getInstance().addLabel(biggestNumberTitle);

      biggestNumberTitle.K0(0.4f, -0.4f);
      biggestNumberTitle.z().d = 0.7f;
      biggestNumberTitle.e0(0, 0, biggestNumberTitle.c(), biggestNumberTitle.d());
      biggestNumberTitle.m0(
           biggestNumberTile.M() + biggestNumberTile.L() / 2f - biggestNumberTitle.L() / 2f,
           biggestNumberTile.O() - biggestNumberTitle.B() + biggestNumberTile.B() + 40
      );
      mainGroup.C0(biggestNumberTitle);
   }

   public final void buildCoinPanel() {

      settingsButton = new d_2(BaseGame.asset().getRegion("ic_setting"));
      // settingsButton is fixed at (40, 52); coinPanel's y is computed from its O() and B(), so it
      // must be built first.
      settingsButton.m0(40, 52);
      mainGroup.C0(settingsButton);

      coinPanel = new e_2();

      e.d.a.z.a.b coinBg = new d_2(BaseGame.asset().getRegion("bg_coin_1"));
      coinBg.f0(b.k);
      coinBg.f0(b.i);
      coinBg.w0(coinBg.L() + 10);

      coinPanel.s0(
           coinBg.L(),
           coinBg.B()
      );
      coinPanel.C0(coinBg);

      // x is the full width minus coinBg's L() minus 16: with halfWidth 360 and L() 200 it is 504.
      coinPanel.m0(
           halfWidth * 2 - coinBg.L() - 16,
           settingsButton.O() + settingsButton.B() / 2f - coinBg.B() / 2f
      );
      mainGroup.C0(coinPanel);

      e.d.a.z.a.b coin = new d_2(BaseGame.asset().getRegion("icon_coin"));
      coin.s0(coin.L() * 0.8f, coin.B() * 0.8f);
      coin.m0(
           coinBg.M() - coin.L() / 2f + 10,
           coinBg.O() + coinBg.B() / 2f - coin.B() / 2f
      );
      coinPanel.C0(coin);

      e.d.a.z.a.b plus = new d_2(BaseGame.asset().getRegion("icon_plus_coin"));
      plus.s0(plus.L() * 0.8f, plus.B() * 0.8f);
      plus.m0(
           coinBg.M() + coinBg.L() - plus.L() + 5,
           coinBg.O() + coinBg.B() / 2f - plus.B() / 2f
      );
      coinPanel.C0(plus);

      coinLabel = new g_2(
           "1200",
           new g_2.a(Main.fontGameNotBorder, b.j("#FFE73C"))
      );

      coinLabel.H0(1);

      coinLabel.K0(0.4f, -0.4f);
      coinLabel.e0(0, 0, coinLabel.c(), coinLabel.d());

      coinLabel.n0(
           coinBg.M() + coinBg.L() / 2f,
           coinBg.O() + coinBg.B() / 2f,
           1
      );

      // Replaces the "1200" placeholder with the session's gold before the label is added.
      updateCoinLabel();
      coinPanel.C0(coinLabel);
   }

   public final void playCoinEffects() {
      // Coins travel from the screen centre to a point 30 left of coinPanel's M(), at its O().
      CoinFlyEffect.getInstance().flyCoins(
           new k(halfWidth, halfHeight),
           new k(
                coinPanel.M() - 30,
                coinPanel.O()
           )
      );

      // Emitter 0 is recoloured on every call, then the effect is played on this screen 20 past
      // the coins' target x and 15 past its y.
      ParticleEffect starCombo = GameServices.getInstance().getAsset("star_combo");
      starCombo.setEmitterColor(0, b.y);
      starCombo.play(
           HomeScreen.this,
           coinPanel.M() - 10,
           coinPanel.O() + 15,
           1f, 0.5f
      );
   }

   /**
    * Covers the seven controls that bindButtons wires to flows; coinPanel is excluded and handled
    * on its own.
    */
   public void setButtonsState(i state) {
      wheelFrame.u0(state);
      dailyButton.u0(state);
      settingsButton.u0(state);
      renameButton.u0(state);
      shopButton.u0(state);
      rankButton.u0(state);
      playButton.u0(state);
   }

   public final void updateBestScore() {
      long bestScore = GameSession.getInstance().getBestScore();
      // Appending "" turns the long into its decimal text, so 13090 shows as "13090" with no
      // separators.
      bestScoreLabel.M0(bestScore + "");
   }

   public final void updateCoinLabel() {
      long coins = GameSession.getInstance().getGold();
      // The colour mark from GameConfig is prepended as plain text to the gold count.
      coinLabel.M0(GameConfig.goldColorMark + coins);
   }

   /**
    * The constructor only fills the coin label, so this must run for the best score and biggest
    * number to replace their placeholders.
    */
   public void refresh() {
      updateCoinLabel();
      updateBestScore();
      updateBiggestNumber();
   }
}
