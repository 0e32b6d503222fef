/*
 * Builds and drives the play screen: a board group of 5 by 5 cells, a skill bar with four skills,
 * and separate layers for effects and dialogs. Skill indices are 0 boom, 1 star, 2 swap and 3
 * rocket. A numbered slot is placed either by tapping a cell (onSlotClicked) or by dropping it on
 * one (onDrop), and both paths go through placeTile. placeTile either starts finishMove's timed
 * chain or ends or saves the game. Boom, star and rocket are dragged onto the board and resolved
 * by useSkill, while swap acts on a single tap. Shared state includes the static instance, the
 * needsRefill flag and the GameSession singleton, which holds charges, gold, rank and streaks.
 */
package app.wheel;

import com.Main;

import app.board.BoosterSlot;
import app.board.NumberSlot;
import game.combo.ComboIndicator;
import game.config.GameConfig;
import game.effect.particle.ParticleEffect;
import app.game.GameBoard;
import app.game.GameSession;
import app.event.SlotClickListener;
import app.event.DragDropListener;
import app.popup.AdsPopup;
import app.popup.PausePopup;
import app.popup.VictoryPopup;
import app.screen.BaseGame;
import app.shop.ShopItem;
import game.ui.ActionEffects;
import game.ui.LanguageBundle;
import game.ui.PixmapUtil;
import app.policy.MatchFinder;
import game.tutorial.HandTutorial;
import game.tutorial.SkillTutorialScreen;

import e.d.a.v.s.n;
import e.d.a.x.k;
import e.d.a.z.a.e_2;
import e.d.a.z.a.f_2;
import e.d.a.z.a.i;
import e.d.a.z.a.k.d_2;
import e.d.a.z.a.k.g_2;
import e.d.a.z.a.l.l;

import java.util.HashMap;
import java.util.Iterator;

public class BoardScreen extends e_2 implements DragDropListener<NumberSlot>, SlotClickListener {
   /**
    * Set to true when a dragged skill is committed, and cleared by the next finishMove, by
    * levelComplete and by gameOver. While it is true, finishMove calls moveTiles instead of
    * animateMoves.
    */
   public boolean needsRefill = false;
   /**
    * These two constants are evaluated once, when the class initialises, so BaseGame.renderer()
    * must already answer c0() and Z() before BoardScreen is first used.
    */
   public static final float halfScreenWidth = BaseGame.renderer().c0() / 2.0F;
   public static final float halfScreenHeight = BaseGame.renderer().Z() / 2.0F;
   /**
    * Only create assigns this, so getInstance returns null until create has run.
    */
   public static BoardScreen instance;
   /**
    * Static and shared by every BoardScreen. It grows by delta in m(float) and is not reset here.
    */
   public static float elapsedTime = 0.0F;
   public e_2 boardGroup;
   /**
    * Keyed by skill index 0 to 3. Each entry holds the count background and the price frame that
    * addSkillCounter built for that skill.
    */
   public HashMap<Integer, e.d.a.a0.a<d_2>> skillActors;
   /**
    * Despite its name, this map holds the price label from addSkillCounter for each skill index.
    * The charge counts live in the four *CountLabel fields.
    */
   public HashMap<Integer, g_2> skillCountLabels;
   /**
    * Assigned only in createIntro. endTurn and both skill listeners call methods on it, so
    * createIntro must run before any of them fire.
    */
   public SkillTutorialScreen introDialog;
   public e_2 dialogLayer;
   public GameBoard game;
   /**
    * useSkill reads this as the target tile for the boom position and effect and for the star
    * effect, so it must be set before either skill resolves.
    */
   public BoosterSlot dragTile;
   public d_2 overlayBackground;
   public HandTutorial handTutorial;
   /**
    * Holds the last hovered row and column, or -1, -1 while the pointer is off the board. onDrag
    * uses it to redraw the hint only when the cell changes.
    */
   public k hoveredCell = new k(-1.0F, -1.0F);
   public e_2 skillBar;
   public e_2 effectLayer;
   public e_2 boardBackdrop;
   public d_2 dragOverlayImage;
   public d_2 skillImage;
   public l skillTextureRegion;
   public d_2 boomIcon;
   public d_2 starIcon;
   public d_2 swapIcon;
   public d_2 rocketIcon;
   public d_2 boomBg;
   public d_2 starBg;
   public d_2 swapBg;
   public d_2 rocketBg;
   public g_2 boomCountLabel;
   public g_2 starCountLabel;
   public g_2 swapCountLabel;
   public g_2 rocketCountLabel;

   /**
    * The build order matters here. createBoard must run before createDragOverlay and
    * createSkillBar, because both read positions from boardGroup. createSkillBar must run before
    * updateSkillAvailability, because setSkillActive looks up the maps that addSkillCounter fills.
    */
   public BoardScreen(GameBoard board) {
      this.game = board;
      this.handTutorial = new HandTutorial();
      this.overlayBackground = new d_2(PixmapUtil.toTexture(e.d.a.v.b.i));
      this.overlayBackground.s0(BaseGame.renderer().c0(), BaseGame.renderer().Z());
      this.overlayBackground.z().d = 0.9F;
      this.skillBar = new e_2();
      this.dialogLayer = new e_2();
      this.effectLayer = new e_2();
      this.boardBackdrop = new e_2();
      this.boardBackdrop.s0(halfScreenWidth * 2.0F, halfScreenHeight * 2.0F);
      this.skillActors = new HashMap<>();
      this.skillCountLabels = new HashMap<>();
      e.d.a.z.a.b background = new d_2(BaseGame.asset().getRegion("bg_0"));
      background.s0(BaseGame.renderer().c0(), BaseGame.renderer().Z());
      this.C0(background);
      this.createBoard();
      this.createDragOverlay();
      this.createSkillBar();
      // The banner is shown only when GameConfig.showBanner is exactly 1.
      if (GameConfig.showBanner == 1) {
         Main.platform.setBannerVisible(true);
      }

      // skillBar is attached after the background, the board background and the drag overlay, and
      // before boardGroup and effectLayer. These C0 calls happen in that fixed order.
      this.skillBar.s0(halfScreenWidth * 2.0F, halfScreenHeight * 2.0F);
      this.C0(this.skillBar);
      this.C0(this.boardGroup);
      this.C0(this.effectLayer);
      this.updateSkillAvailability();
      Main.iSound.playMusic();
   }

   /**
    * Replaces any earlier instance, so getInstance always returns the screen most recently
    * created.
    */
   public static BoardScreen create(GameBoard board) {
      instance = new BoardScreen(board);
      return instance;
   }

   public static BoardScreen getInstance() {
      return instance;
   }

   /**
    * Uses the same index order as activateSkill (0 boom, 1 star, 2 swap, 3 rocket). Any other
    * index does nothing.
    */
   public void setSkillEnabled(int skillIndex) {
      if (skillIndex == 0) {
         this.boomIcon.u0(i.enabled);
      } else if (skillIndex == 1) {
         this.starIcon.u0(i.enabled);
      } else if (skillIndex == 2) {
         this.swapIcon.u0(i.enabled);
      } else if (skillIndex == 3) {
         this.rocketIcon.u0(i.enabled);
      }

   }

   /**
    * Forwards the value to the primary controller instead of applying it to this screen.
    */
   public void setInputState(i touchable) {
      this.game.controllers.getPrimary().setInputState(touchable);
   }

   /**
    * Takes effect only while the tutorial is unfinished, and it only ever hides skills;
    * activateSkill shows them again. The thresholds nest. For example, at rank 7 the checks rank
    * <= 7 and rank <= 8 pass, so boom and rocket are hidden while star and swap are left as they
    * were. At rank 5 or below all four are hidden, and from rank 9 up none are.
    */
   public final void updateSkillAvailability() {
      if (!GameSession.getInstance().isTutorialDone()) {
         int rank = GameSession.getInstance().getRank();
         if (rank <= 5) {
            this.setSkillActive(this.swapIcon, this.swapCountLabel, 2, false);
         }

         if (rank <= 6) {
            this.setSkillActive(this.starIcon, this.starCountLabel, 1, false);
         }

         if (rank <= 7) {
            this.setSkillActive(this.boomIcon, this.boomCountLabel, 0, false);
         }

         if (rank <= 8) {
            this.setSkillActive(this.rocketIcon, this.rocketCountLabel, 3, false);
         }
      }

   }

   /**
    * Applies the flag to five actors: the icon, its count label, the price label from
    * skillCountLabels, and the count background and price frame from skillActors. Both map lookups
    * throw if createSkillBar has not filled that index.
    */
   public final void setSkillActive(d_2 icon, g_2 countLabel, int skillIndex, boolean visible) {
      icon.v0(visible);
      countLabel.v0(visible);
      this.skillCountLabels.get(skillIndex).v0(visible);
      Iterator<d_2> actors = this.skillActors.get(skillIndex).iterator();

      while(actors.hasNext()) {
         d_2 actor = actors.next();
         actor.v0(visible);
      }

   }

   /**
    * Returns the icon's M() and O() values shifted by 30 and 20. For an index outside 0 to 3, the
    * k is returned exactly as it was constructed.
    */
   public k getSkillTargetPosition(int skillIndex) {
      k position = new k();
      if (skillIndex != 0) {
         if (skillIndex != 1) {
            if (skillIndex != 2) {
               if (skillIndex == 3) {
                  position.j(this.rocketIcon.M() + 30.0F, this.rocketIcon.O() + 20.0F);
               }
            } else {
               position.j(this.swapIcon.M() + 30.0F, this.swapIcon.O() + 20.0F);
            }
         } else {
            position.j(this.starIcon.M() + 30.0F, this.starIcon.O() + 20.0F);
         }
      } else {
         position.j(this.boomIcon.M() + 30.0F, this.boomIcon.O() + 20.0F);
      }

      return position;
   }

   /**
    * One shared texture region and one shared skillImage are reused for every skill, so only one
    * dragged skill image exists at a time. The image is resized to the region's c() and b(), and
    * the given point is passed to n0 with align 1.
    */
   public final void setSkillImage(String regionName, float x, float y) {
      n region = BaseGame.asset().getRegion(regionName);
      this.skillTextureRegion.r(region);
      this.skillImage.F0(this.skillTextureRegion);
      this.skillImage.s0(region.c(), region.b());
      this.skillImage.n0(x, y, 1);
      this.skillImage.k0(1);
      this.C0(this.skillImage);
   }

   /**
    * Undoes what a drag and the skill animations change on skillImage, including setting its
    * colour's d field back to 1. useSkill and the listener's release branch both call it.
    */
   public final void resetSkillImage() {
      this.skillImage.Z();
      this.skillImage.z().d = 1.0F;
      this.skillImage.p0(1.0F);
      this.skillImage.o0(0.0F);
      this.skillImage.v0(true);
   }

   /**
    * After the tiles settle, afterMove waits 0.25 s, then runs dropTiles and finishMatch, waits
    * another 0.25 s, and then runs processRow(0). This gives a chain of about 0.5 s on top of the
    * move animation.
    */
   public void finishMove() {
      this.u0(i.disabled);
      Runnable afterMove = () -> {
         this.n(e.d.a.z.a.j.a.u(e.d.a.z.a.j.a.d(0.25F), e.d.a.z.a.j.a.n(() -> {
            this.game.dropTiles();
            this.game.finishMatch();
         }), e.d.a.z.a.j.a.d(0.25F), e.d.a.z.a.j.a.n(() -> {
            this.game.processRow(0);
         })));
      };
      this.game.updateStatus();
      // Clearing the flag here means only the first finishMove after a committed skill takes the
      // moveTiles path.
      if (this.needsRefill) {
         this.game.moveTiles(MatchFinder.matched, afterMove);
         this.needsRefill = false;
      } else {
         this.game.animateMoves(MatchFinder.matched, afterMove);
      }

      Main.iSound.playSound("num_pair", 0.4F);
   }

   /**
    * Reward types are one higher than skill indices: 1 boom, 2 star, 3 swap, 4 rocket. Each adds
    * one charge and rewrites the matching label. Any other value changes nothing.
    */
   public void addSkillReward(int rewardType) {
      switch(rewardType) {
         case 1:
            GameSession.getInstance().addBoomCharges(1);
            this.boomCountLabel.N0(GameSession.getInstance().getBoomCharges());
            break;
         case 2:
            GameSession.getInstance().addStarCharges(1);
            this.starCountLabel.N0(GameSession.getInstance().getStarCharges());
            break;
         case 3:
            GameSession.getInstance().addSwapCharges(1);
            this.swapCountLabel.N0(GameSession.getInstance().getSwapCharges());
            break;
         case 4:
            GameSession.getInstance().addRocketCharges(1);
            this.rocketCountLabel.N0(GameSession.getInstance().getRocketCharges());
      }

   }

   /**
    * This is the counterpart of updateSkillAvailability. It makes the icon and all its counter
    * actors visible again. Indices outside 0 to 3 are ignored.
    */
   public void activateSkill(int skillIndex) {
      switch(skillIndex) {
         case 0:
            this.setSkillActive(this.boomIcon, this.boomCountLabel, skillIndex, true);
            break;
         case 1:
            this.setSkillActive(this.starIcon, this.starCountLabel, skillIndex, true);
            break;
         case 2:
            this.setSkillActive(this.swapIcon, this.swapCountLabel, skillIndex, true);
            break;
         case 3:
            this.setSkillActive(this.rocketIcon, this.rocketCountLabel, skillIndex, true);
      }

   }

   /**
    * Tints every tile in getTiles() and every entry in game.slots with the same colour and alpha.
    * levelComplete uses it to grey the board out.
    */
   public void drawBoard(e.d.a.v.b color, float alpha) {
      BoosterSlot[][] tiles = this.game.getTiles();

      for(BoosterSlot[] row : tiles) {
         for(BoosterSlot tile : row) {
            tile.setColorAlpha(color, alpha);
         }
      }

      NumberSlot[] slots = this.game.slots;

      for(NumberSlot slot : slots) {
         slot.setColorAlpha(color, alpha);
      }

   }

   /**
    * The screen is switched back to i.enabled only after delay has passed, through
    * ActionEffects.delayAndRun.
    */
   public void disableInputFor(float delay) {
      this.u0(i.disabled);
      ActionEffects.delayAndRun(this, delay, () -> {
         this.u0(i.enabled);
      });
   }

   /**
    * Returns 1 if the player owns a charge, 0 if getGold() covers the shop price, and -1
    * otherwise. The skill-to-shop-item mapping is 0→2, 1→1, 2→3, 3→0. useSkill, addSwapListener
    * and createSkillBar use the same mapping, so all of them must stay in step.
    */
   public final int canUseSkill(int skillIndex) {
      // Any index outside 0 to 3 falls through the switch and keeps -1. A player who owns a charge
      // gets 1 even if they also have enough gold, so charges are spent before coins.
      int result = -1;
      switch(skillIndex) {
         case 0:
            if (GameSession.getInstance().getBoomCharges() > 0) {
               result = 1;
            } else if (GameSession.getInstance().getGold() >= ShopItem.ITEMS.get(2).price) {
               result = 0;
            }
            break;
         case 1:
            if (GameSession.getInstance().getStarCharges() > 0) {
               result = 1;
            } else if (GameSession.getInstance().getGold() >= ShopItem.ITEMS.get(1).price) {
               result = 0;
            }
            break;
         case 2:
            if (GameSession.getInstance().getSwapCharges() > 0) {
               result = 1;
            } else if (GameSession.getInstance().getGold() >= ShopItem.ITEMS.get(3).price) {
               result = 0;
            }
            break;
         case 3:
            if (GameSession.getInstance().getRocketCharges() > 0) {
               result = 1;
            } else if (GameSession.getInstance().getGold() >= ShopItem.ITEMS.get(0).price) {
               result = 0;
            }
      }

      return result;
   }

   /**
    * Rewrites all four count labels from GameSession and then resumes the active controller, so
    * the labels are already current when play continues.
    */
   public void refreshSkillCounts() {
      this.boomCountLabel.N0(GameSession.getInstance().getBoomCharges());
      this.swapCountLabel.N0(GameSession.getInstance().getSwapCharges());
      this.starCountLabel.N0(GameSession.getInstance().getStarCharges());
      this.rocketCountLabel.N0(GameSession.getInstance().getRocketCharges());
      this.game.controllers.getActive().resume();
   }

   /**
    * The spell starts only in ComboIndicator's callback, after showCombo for count has finished.
    * The spell particle is shown at the centre of the screen and then moved toward the target.
    */
   public void playMagicSpell(int count, Runnable onDone) {
      ComboIndicator.getInstance().showCombo(count, this, () -> {
         Main.iSound.playSound("magic_spell", 1.0F);
         // The primary controller's spawn point is captured once. It is both the end of the
         // spell's 0.65 s move and the place where star_combo is shown.
         k target = this.game.controllers.getPrimary().getSpawnPoint();
         ParticleEffect spell = this.game.animator.getEffect("magic_spell");
         spell.getActor().r();
         spell.show(this.effectLayer, halfScreenWidth, halfScreenHeight, 1.0F, 0.0F);
         spell.getActor().n(e.d.a.z.a.j.a.h(target.c, target.d, 0.65F, e.d.a.x.d_2.h));
         this.r();
         // The spell effect takes 0.65s to reach the spawn point. The star_combo effect is
         // then shown there, and onDone runs 0.1s later.
         this.n(e.d.a.z.a.j.a.u(e.d.a.z.a.j.a.d(0.65F), e.d.a.z.a.j.a.n(() -> {
            Main.iSound.playSound("star_combo", 0.75F);
            this.game.animator.getEffect("star_combo").show(this.effectLayer, target.c, target.d, 1.0F, 0.0F);
            spell.stop();
         }), e.d.a.z.a.j.a.d(0.1F), e.d.a.z.a.j.a.n(onDone)));
      });
   }

   /**
    * The centre is posX and posY plus half of the tile image's L() and B() values. Unlike
    * useSkill, boardGroup's own offset is not added, and boardGroup is passed as the group.
    */
   public void showHint(int row, int column) {
      BoosterSlot tile = this.game.getTiles()[row][column];
      float x = tile.posX + tile.getImage().L() / 2.0F;
      float y = tile.posY + tile.getImage().B() / 2.0F;
      this.game.animator.showTileChosen(this.boardGroup, x, y, true);
   }

   public void showTileChosen(e_2 group, float x, float y, boolean visible) {
      this.game.animator.showTileChosen(group, x, y, visible);
   }

   public void showHands(k position) {
      this.handTutorial.showHands(this.introDialog, position.c, position.d);
   }

   public void showDragPath(k from, k to) {
      this.handTutorial.showDragPath(this.introDialog, from, to);
   }

   /**
    * The order is: close the controller's level, clear the combo, stop the spell effect, bump the
    * tutorial rank, grey the board to #6D6D6D at alpha 0.5, and lay the overlay into dialogLayer.
    * The victory popup is opened only after all of these.
    */
   public void levelComplete(int targetScore, int level, Runnable onContinue) {
      this.game.controllers.getPrimary().onLevelComplete();
      ComboIndicator.getInstance().Z();
      this.game.animator.getEffect("magic_spell").stop();
      this.incrementTutorialRank();
      this.drawBoard(e.d.a.v.b.j("#6D6D6D"), 0.5F);
      this.dialogLayer.C0(this.overlayBackground);
      this.needsRefill = false;
      // While the tutorial is running, the next board is loaded from SkillTutorialScreen's layout
      // instead of being left as it is.
      if (!GameSession.getInstance().isTutorialDone()) {
         this.game.loadTiles(SkillTutorialScreen.getBoardLayout());
         this.game.loadColumns();
      }

      VictoryPopup popup = VictoryPopup.getInstance();
      popup.setWon(true);
      popup.setReturnTarget(this.overlayBackground);
      popup.setTargetScore(targetScore);
      popup.setLevel(level);
      popup.setOnContinue(onContinue);
      // The reward is added as coins only when the popup's finish callback runs, not when the
      // popup opens.
      popup.setOnFinish(() -> {
         this.game.controllers.getPrimary().addCoins(VictoryPopup.getInstance().getReward());
      });
      popup.showOn(this.dialogLayer, () -> {
         this.u0(i.enabled);
         Main.iSound.playSound("win", 1.0F);
         VictoryPopup.getInstance().startAnimationsAll();
         VictoryPopup.getInstance().u0(i.enabled);
      });
   }

   /**
    * Resets both streaks, stores a fixed string through setSavedTiles and marks no game in
    * progress, all before the popup opens. It shares the same VictoryPopup singleton with won set
    * to false, so each setter must be called again here.
    */
   public void gameOver(int targetScore, int level) {
      GameSession.getInstance().resetStreakA();
      GameSession.getInstance().resetStreakB();
      GameSession.getInstance().setSavedTiles("1_4_3_1_4_2_4_1_3_2_3_5_2_1_2_5_2_3_1_5_5_4_3_5_3");
      GameSession.getInstance().setGameInProgress(false);
      Main.iSound.playSound("game_over", 1.0F);
      // The level number is appended to the event name, so level 12 is logged as nlevel_failed_12.
      Main.platform.logEvent("nlevel_failed_" + level);
      this.needsRefill = false;
      this.dialogLayer.C0(this.overlayBackground);
      VictoryPopup popup = VictoryPopup.getInstance();
      popup.setWon(false);
      popup.setReturnTarget(this.overlayBackground);
      popup.setTargetScore(targetScore);
      popup.setLevel(level);
      popup.setOnFinish(() -> {
         this.game.refreshTiles();
      });
      // Continue applies i.disabled to the screen and then calls startLevel. Finish only calls
      // refreshTiles.
      popup.setOnContinue(() -> {
         this.u0(i.disabled);
         this.game.startLevel();
      });
      popup.showOn(this.dialogLayer, () -> {
         this.u0(i.enabled);
         VictoryPopup.getInstance().u0(i.enabled);
      });
   }

   /**
    * Attaches a three-callback listener, and the callbacks share the availability field. n decides
    * availability once, m moves the image and previews the target cells, and o either commits or
    * cancels. The swap icon does not use this listener.
    */
   public final void addSkillListener(final d_2 icon, final int skillIndex) {
      icon.p(new e.d.a.z.a.l.e_2() {
         // -1: skill unavailable, 0: pay with coins, 1: use an owned charge
         public int availability = -1;

         @Override
         public void n(f_2 event, float x, float y, int pointer) {
            super.n(event, x, y, pointer);
            // The result is stored so that m and o reuse it instead of checking charges and gold
            // again partway through the gesture.
            this.availability = BoardScreen.this.canUseSkill(skillIndex);
            if (this.availability == -1) {
               // With no charge and not enough gold, an ads offer is opened in dialogLayer
               // instead. Its reward is GameConfig.goldWatchAds coins followed by claimReward.
               AdsPopup adsPopup = AdsPopup.getInstance();
               adsPopup.setOnAdsDone(() -> {
                  BoardScreen.this.game.controllers.getPrimary().addCoins(GameConfig.goldWatchAds);
                  BoardScreen.this.game.controllers.getPrimary().claimReward();
               });
               adsPopup.setAdsText(LanguageBundle.translateFormat("ads_desc", GameConfig.goldWatchAds + "", Main.idLanguage));
               adsPopup.showPopup(BoardScreen.this.dialogLayer);
            } else {
               // The image is placed at the icon's midpoint, and icon.C() is used as an asset
               // region name.
               BoardScreen.this.setSkillImage(icon.C(), icon.M() + icon.L() / 2.0F, icon.O() + icon.B() / 2.0F);
            }

         }

         @Override
         public void m(f_2 event, float x, float y, int pointer) {
            super.m(event, x, y, pointer);
            if (this.availability != -1) {
               // The image follows the pointer using x and y relative to the icon, lifted by 70.
               // handleDrop then reads skillImage's own M() and O() values to pick a cell.
               float imageX = icon.M() - icon.L() / 2.0F + x;
               float imageY = icon.O() - icon.B() / 2.0F + y;
               BoardScreen.this.skillImage.m0(imageX, imageY - 70.0F);
               BoardScreen.this.handleDrop(skillIndex);
            }
         }

         @Override
         public void o(f_2 event, float x, float y, int pointer) {
            super.o(event, x, y, pointer);
            // The skill is committed only when game.selected.d is above 0 after the last
            // handleDrop. Otherwise the drag is cancelled and the image reset, and nothing is
            // charged.
            if (this.availability != -1 && BoardScreen.this.game.selected.d > 0) {
               BoardScreen.this.introDialog.Z();
               BoardScreen.this.u0(i.disabled);
               BoardScreen.this.game.markSelected();
               BoardScreen.this.needsRefill = true;
               // needsRefill is set before useSkill, so the finishMove that useSkill eventually
               // triggers takes the moveTiles path.
               BoardScreen.this.useSkill(skillIndex, this.availability);
            } else {
               BoardScreen.this.resetSkillImage();
            }

         }
      });
   }

   /**
    * Swap works on a single tap through l instead of a drag, so it never goes through useSkill or
    * handleDrop. It uses shop item 3, the same item canUseSkill checks for index 2.
    */
   public final void addSwapListener() {
      this.swapIcon.p(new e.d.a.z.a.l.c_2() {
         @Override
         public void l(f_2 event, float x, float y) {
            super.l(event, x, y);
            int availability = BoardScreen.this.canUseSkill(2);
            if (availability == -1) {
               AdsPopup adsPopup = AdsPopup.getInstance();
               adsPopup.setOnAdsDone(() -> {
                  BoardScreen.this.game.controllers.getPrimary().addCoins(GameConfig.goldWatchAds);
                  BoardScreen.this.game.controllers.getPrimary().claimReward();
               });
               adsPopup.setAdsText(LanguageBundle.translateFormat("ads_desc", GameConfig.goldWatchAds + "", Main.idLanguage));
               // Unlike addSkillListener, this popup is shown on the group returned by F() rather
               // than on dialogLayer.
               adsPopup.showPopup(BoardScreen.this.F());
               return;
            } else if (!BoardScreen.this.game.hasMultipleOpenSlots()) {
               return;
            } else if (availability == 1) {
               GameSession.getInstance().addSwapCharges(-1);
               BoardScreen.this.swapCountLabel.N0(GameSession.getInstance().getSwapCharges());
            } else if (availability == 0) {
               BoardScreen.this.game.controllers.getPrimary().spendCoins(ShopItem.ITEMS.get(3).price);
            }

            // The icon is blocked for 0.25 s so a double tap cannot charge twice before the swap
            // finishes.
            BoardScreen.this.swapIcon.u0(i.disabled);
            ActionEffects.delayAndRun(BoardScreen.this.swapIcon, 0.25F, () -> {
               BoardScreen.this.swapIcon.u0(i.enabled);
            });
            // The swap moves the last two slots: the last one pulses and the one before it shrinks back.
            if (!BoardScreen.this.game.hasMultipleOpenSlots()) {
               BoardScreen.this.swapIcon.u0(i.enabled);
            } else {
               BoardScreen.this.game.swapColumns(3);
               BoardScreen.this.game.slots[BoardScreen.this.game.slots.length - 1].pulse();
               BoardScreen.this.game.slots[BoardScreen.this.game.slots.length - 2].shrinkBack();
               BoardScreen.this.introDialog.Z();
               Main.iSound.playSound("swap_skill", 1.0F);
            }
         }
      });
   }

   /**
    * The rank advances only while the tutorial is unfinished. updateSkillAvailability's thresholds
    * read this rank.
    */
   public final void incrementTutorialRank() {
      if (!GameSession.getInstance().isTutorialDone()) {
         GameSession.getInstance().setRank(GameSession.getInstance().getRank() + 1);
      }
   }

   /**
    * Reads boardGroup's position, so createBoard must already have run. The overlay sits 70 beyond
    * the sum of boardGroup's O() and B() values.
    */
   public final void createDragOverlay() {
      this.dragOverlayImage = new d_2(BaseGame.asset().getRegion("overlay_dragging_tile"));
      this.dragOverlayImage.m0(this.boardGroup.M(), this.boardGroup.O() + this.boardGroup.B() + 70.0F);
      this.C0(this.dragOverlayImage);
   }

   /**
    * boardGroup itself is only sized and placed here; the constructor attaches it later. The
    * bg_board image is attached at once and centred on the group.
    */
   public final void createBoard() {
      this.boardGroup = new e_2();
      this.boardGroup.s0(GameConfig.boardSize.c, GameConfig.boardSize.d);
      // The group is centred on the screen's midpoint but shifted down 50 on the second axis, with
      // align 1.
      this.boardGroup.n0(BaseGame.renderer().c0() / 2.0F, BaseGame.renderer().Z() / 2.0F - 50.0F, 1);
      e.d.a.z.a.b boardBackground = new d_2(BaseGame.asset().getRegion("bg_board"));
      boardBackground.n0(this.boardGroup.M() + this.boardGroup.L() / 2.0F, this.boardGroup.O() + this.boardGroup.B() / 2.0F, 1);
      this.C0(boardBackground);
   }

   // source 1 spends an owned charge, anything else pays the shop price
   public final void useSkill(int skillIndex, int source) {
      // Each branch first charges either one owned charge or the shop price, using the same item
      // mapping as canUseSkill. Index 2 does nothing, because swap is handled by addSwapListener.
      switch(skillIndex) {
         case 0:
            if (source == 1) {
               GameSession.getInstance().addBoomCharges(-1);
               this.boomCountLabel.N0(GameSession.getInstance().getBoomCharges());
            } else {
               this.game.controllers.getPrimary().spendCoins(ShopItem.ITEMS.get(2).price);
            }

            // The skill image snaps to dragTile's centre in screen space: boardGroup's M() plus
            // posX plus half the image's L(), with the same pattern on the second axis.
            float boardX = this.boardGroup.M();
            BoosterSlot tile = this.dragTile;
            float centerX = boardX + tile.posX + tile.getImage().L() / 2.0F;
            float boardY = this.boardGroup.O();
            this.skillImage.n0(centerX, boardY + tile.posY + tile.getImage().B() / 2.0F, 1);
            Main.iSound.playSound("start_boom_skill", 1.0F);
            this.game.animator.playBoom(this.dragTile);
            // The wobble delays the boom. Merging the selection, clearing it, hiding the marker
            // and finishMove all happen only when the wobble ends.
            ActionEffects.wobbleAndRun(this.skillImage, () -> {
               Main.iSound.playSound("boom_skill", 1.0F);
               this.resetSkillImage();
               this.game.animator.playTileMerge(this.game.selected);
               this.game.clearSelection();
               this.game.animator.showTileChosen(this.boardGroup, 0.0F, 0.0F, false);
               this.finishMove();
            });
            break;
         case 1:
            if (source == 1) {
               GameSession.getInstance().addStarCharges(-1);
               this.starCountLabel.N0(GameSession.getInstance().getStarCharges());
            } else {
               this.game.controllers.getPrimary().spendCoins(ShopItem.ITEMS.get(1).price);
            }

            // Star resolves at once, with no delay. It plays the explosion on dragTile and then
            // moves straight on to finishMove.
            Main.iSound.playSound("star_skill", 1.0F);
            this.resetSkillImage();
            this.game.animator.showTileChosen(this.boardGroup, 0.0F, 0.0F, false);
            this.game.animator.playExplodeStar(this.dragTile);
            this.game.clearSelection();
            this.finishMove();
            break;
         case 2:
         default:
            break;
         case 3:
            if (source == 1) {
               GameSession.getInstance().addRocketCharges(-1);
               this.rocketCountLabel.N0(GameSession.getInstance().getRocketCharges());
            } else {
               this.game.controllers.getPrimary().spendCoins(ShopItem.ITEMS.get(0).price);
            }

            // The dragged image is hidden while the rocket flies from the rocket icon's midpoint
            // inside skillBar. The explosion on the selection waits GameConfig.runRocketTime.
            this.skillImage.v0(false);
            k rocketCenter = new k(this.rocketIcon.M() + this.rocketIcon.L() / 2.0F, this.rocketIcon.O() + this.rocketIcon.B() / 2.0F);
            this.game.animator.launchRocket(this.skillBar, this.game.selected, rocketCenter);
            ActionEffects.delayAndRun(this.skillImage, GameConfig.runRocketTime, () -> {
               Main.iSound.playSound("rocket_skill", 1.0F);
               this.game.animator.showTileChosen(this.boardGroup, 0.0F, 0.0F, false);
               this.game.animator.playRocketExplosion(this.game.selected);
               this.game.clearSelection();
               this.resetSkillImage();
               this.finishMove();
            });
      }

   }

   // The board is a 5x5 grid of 130px cells
   public final void handleDrop(int skillIndex) {
      // The +5 nudges the point into the cell before the division. For example, a drop 390 past
      // the board edge gives (int)(395 / 130) = 3, so index 3. Rows come from the second axis and
      // columns from the first.
      float boardX = this.skillImage.M() - this.boardGroup.M() + 5.0F;
      float boardY = this.skillImage.O() - this.boardGroup.O() + 5.0F;
      int row = (int)(boardY / 130.0F);
      int column = (int)(boardX / 130.0F);
      // The explicit negative checks are needed because the int cast truncates toward zero.
      // Without them, a point 15 before the board would compute (int)(-10 / 130) = 0 and land in
      // cell 0.
      if (!(boardX < 0.0F) && !(boardY < 0.0F) && row < 5 && column < 5) {
         // Boom selects through selectTile, star through selectSingle and rocket through
         // selectSameValue. Index 2 selects nothing but still dims the unselected tiles.
         if (skillIndex != 0) {
            if (skillIndex != 1) {
               if (skillIndex == 3) {
                  this.game.selectSameValue(row, column);
               }
            } else {
               this.game.selectSingle(row, column);
            }
         } else {
            this.game.selectTile(row, column);
         }

         this.game.dimUnselected();
      } else {
         this.game.clearSelection();
         this.game.animator.showTileChosen(this.boardGroup, 0.0F, 0.0F, false);
      }

   }

   /**
    * skillTextureRegion is created here, before setSkillImage can use it. Every background is
    * placed from boomBg's values, so moving boomBg moves the whole block. starBg is placed 20 away
    * from boomBg, rocketBg 15 beyond it, and swapBg takes starBg's first coordinate and rocketBg's
    * second.
    */
   public final void createSkillBar() {
      this.skillTextureRegion = new l();
      this.skillImage = new d_2(BaseGame.asset().getRegion("skill"));
      this.skillImage.k0(1);
      this.boomBg = new d_2(BaseGame.asset().getRegion("bg_skill"));
      // boomBg is attached to the screen itself, while the other three backgrounds go into
      // skillBar.
      this.boomBg.m0(halfScreenWidth * 2.0F - this.boomBg.L() - 40.0F, this.boardGroup.O() + this.boardGroup.B() + 20.0F);
      this.C0(this.boomBg);
      this.boomIcon = new d_2(BaseGame.asset().getRegion("icon_boom"));
      this.boomIcon.m0(this.boomBg.M() + this.boomBg.L() / 2.0F - this.boomIcon.L() / 2.0F, this.boomBg.O() + this.boomBg.B() / 2.0F - this.boomIcon.B() / 2.0F - 3.0F);
      this.boomIcon.i0("icon_boom");
      this.addSkillListener(this.boomIcon, 0);
      this.skillBar.C0(this.boomIcon);
      // Each label starts with the charge count from GameSession, and addSkillCounter then places
      // it.
      this.boomCountLabel = new g_2("" + GameSession.getInstance().getBoomCharges(), new g_2.a(Main.fontGame, null));
      this.addSkillCounter(this.boomCountLabel, GameSession.getInstance().getBoomCharges(), this.boomBg, ShopItem.ITEMS.get(2).price, 0);
      this.starBg = new d_2(BaseGame.asset().getRegion("bg_skill"));
      this.starBg.m0(this.boomBg.M() - 20.0F - this.starBg.L(), this.boomBg.O());
      this.skillBar.C0(this.starBg);
      this.starIcon = new d_2(BaseGame.asset().getRegion("icon_star"));
      this.starIcon.n0(this.starBg.M() + this.starBg.L() / 2.0F, this.starBg.O() + this.starBg.B() / 2.0F + 5.0F, 1);
      this.starIcon.i0("icon_star");
      this.addSkillListener(this.starIcon, 1);
      this.skillBar.C0(this.starIcon);
      this.starCountLabel = new g_2("" + GameSession.getInstance().getStarCharges(), new g_2.a(Main.fontGame, null));
      this.addSkillCounter(this.starCountLabel, GameSession.getInstance().getStarCharges(), this.starBg, ShopItem.ITEMS.get(1).price, 1);
      this.rocketBg = new d_2(BaseGame.asset().getRegion("bg_skill"));
      this.rocketBg.m0(this.boomBg.M(), this.boomBg.O() + this.boomBg.B() + 15.0F);
      this.skillBar.C0(this.rocketBg);
      this.rocketIcon = new d_2(BaseGame.asset().getRegion("icon_rocket"));
      this.rocketIcon.n0(this.rocketBg.M() + this.rocketBg.L() / 2.0F, this.rocketBg.O() + this.rocketBg.B() / 2.0F, 1);
      this.rocketIcon.i0("icon_rocket");
      this.addSkillListener(this.rocketIcon, 3);
      this.skillBar.C0(this.rocketIcon);
      this.rocketCountLabel = new g_2("" + GameSession.getInstance().getRocketCharges(), new g_2.a(Main.fontGame, null));
      this.addSkillCounter(this.rocketCountLabel, GameSession.getInstance().getRocketCharges(), this.rocketBg, ShopItem.ITEMS.get(0).price, 3);
      this.swapBg = new d_2(BaseGame.asset().getRegion("bg_skill"));
      this.swapBg.m0(this.starBg.M(), this.rocketBg.O());
      this.skillBar.C0(this.swapBg);
      // Only the swap icon gets no i0 name and uses addSwapListener instead of addSkillListener,
      // which is consistent with swap never calling setSkillImage.
      this.swapIcon = new d_2(BaseGame.asset().getRegion("icon_swap"));
      this.swapIcon.n0(this.swapBg.M() + this.swapBg.L() / 2.0F, this.swapBg.O() + this.swapBg.B() / 2.0F, 1);
      this.addSwapListener();
      this.skillBar.C0(this.swapIcon);
      this.swapCountLabel = new g_2("" + GameSession.getInstance().getSwapCharges(), new g_2.a(Main.fontGame, null));
      this.addSkillCounter(this.swapCountLabel, GameSession.getInstance().getSwapCharges(), this.swapBg, ShopItem.ITEMS.get(3).price, 2);
   }

   /**
    * Must be called before endTurn or any skill gesture, since those use introDialog. It is sized
    * from this screen's L() and B() values.
    */
   public void createIntro() {
      this.introDialog = new SkillTutorialScreen(this.game, this);
      this.introDialog.s0(this.L(), this.B());
   }

   public e_2 getBoardGroup() {
      return this.boardGroup;
   }

   public e_2 getSkillBar() {
      return this.skillBar;
   }

   public e_2 getEffectLayer() {
      return this.effectLayer;
   }

   @Override
   public void m(float delta) {
      // Adds each frame's delta to the shared static clock after the base class has handled the
      // frame.
      super.m(delta);
      elapsedTime += delta;
   }

   public e_2 getDialogGroup() {
      return this.dialogLayer;
   }

   /**
    * Builds the counter badge at the background's corner, and a price frame holding price drawn in
    * Main.po40 at scale 0.55. All of these are placed in skillBar with i.disabled. Registering
    * them under skillIndex is what lets setSkillActive toggle them together with the icon.
    */
   public final void addSkillCounter(g_2 countLabel, int count, d_2 background, int price, int skillIndex) {
      e.d.a.z.a.b countBackground = new d_2(BaseGame.asset().getRegion("bg_count_skill"));
      countBackground.m0(background.M() + background.L() - 15.0F, background.O() - countBackground.B() + 25.0F);
      countBackground.u0(i.disabled);
      this.skillBar.C0(countBackground);
      countLabel.K0(0.35F, -0.35F);
      countLabel.H0(1);
      countLabel.e0(0.0F, 0.0F, countLabel.c(), countLabel.d());
      countLabel.n0(countBackground.M() + countBackground.L() / 2.0F, countBackground.O() + countBackground.B() / 2.0F, 1);
      countLabel.u0(i.disabled);
      this.skillBar.C0(countLabel);
      e.d.a.z.a.b priceFrame = BaseGame.asset().imageBuilder("frame_price").build();
      g_2 priceLabel = new g_2("" + price, new g_2.a(Main.po40, null));
      priceLabel.J0(0.55F);
      priceLabel.u0(i.disabled);
      priceFrame.m0(background.M() + (background.L() - priceFrame.L()) / 2.0F, background.O() + background.B() - priceFrame.B() / 2.0F - 10.0F);
      priceFrame.u0(i.disabled);
      priceLabel.m0(priceFrame.M() + 30.0F, priceFrame.O() + (priceFrame.B() - priceLabel.B()) / 2.0F);
      // A later call for the same skillIndex would replace the stored entries, not add to them.
      e.d.a.a0.a actors = new e.d.a.a0.a<>();
      actors.b(countBackground);
      actors.b(priceFrame);
      this.skillActors.put(skillIndex, actors);
      this.skillCountLabels.put(skillIndex, priceLabel);
      this.skillBar.C0(priceFrame);
      this.skillBar.C0(priceLabel);
   }

   /**
    * A tap counts toward both streaks just like a drop does. The last slot moves to the tapped
    * tile's centre, and only then is it placed and tracked.
    */
   @Override
   public void onSlotClicked(final int row, final int column) {
      GameSession.getInstance().incrementStreakA();
      GameSession.getInstance().incrementStreakB();
      this.u0(i.disabled);
      final NumberSlot slot = this.game.getLastSlot();
      final k center = this.game.getTiles()[row][column].getCenter();
      slot.moveThen(center.c, center.d, () -> {
         this.placeTile(slot, row, column);
         // trackMove receives the largest value on the board as it stands after placeTile.
         this.game.controllers.getActive().trackMove(MatchFinder.maxValue(this.game.getTiles()));
      });
   }

   /**
    * x and y are converted with the same +5 and 130 cell math as handleDrop and onDrag.
    */
   @Override
   public void onDrop(final NumberSlot slot, float x, float y) {
      GameSession.getInstance().incrementStreakA();
      GameSession.getInstance().incrementStreakB();
      this.u0(i.disabled);
      float boardX = x - this.boardGroup.M() + 5.0F;
      float boardY = y - this.boardGroup.O() + 5.0F;
      int row = (int)(boardY / 130.0F);
      int column = (int)(boardX / 130.0F);
      this.game.animator.showTileChosen(this.boardGroup, 0.0F, 0.0F, false);
      // An off-board drop sends the slot back and sets the screen to i.enabled immediately. Even
      // so, both streaks have already been incremented.
      if (!(boardX < 0.0F) && !(boardY < 0.0F) && row < 5 && column < 5) {
         this.placeTile(slot, row, column);
         this.game.controllers.getActive().trackMove(MatchFinder.maxValue(this.game.getTiles()));
      } else {
         slot.returnToPosition();
         this.u0(i.enabled);
      }

   }

   /**
    * The slot is consumed and the columns shifted before tapTile, so a failed tap still uses up
    * the slot.
    */
   public void placeTile(NumberSlot slot, int row, int column) {
      Main.iSound.playSound("merge", 1.0F);
      slot.consume();
      this.game.shiftColumns();
      // A true result stores row and column in the cursor and hands off to finishMove, which keeps
      // the screen at i.disabled.
      if (this.game.tapTile(row, column, slot.getValue())) {
         k cursor = this.game.cursor;
         cursor.c = row;
         cursor.d = column;
         this.finishMove();
      } else {
         // A false result on a full board ends the game with the controllers' points and level.
         // Otherwise the tiles and slots are saved. In both cases the screen returns to i.enabled.
         if (this.game.isBoardFull()) {
            this.gameOver(this.game.controllers.getPoints(), this.game.controllers.getLevel());
         } else {
            this.game.saveTiles();
            GameSession.getInstance().saveSlots(this.game.slots);
         }

         this.u0(i.enabled);
      }

   }

   /**
    * Applies i.disabled to the screen first, so nothing can be tapped until one of the two delayed
    * branches re-enables it.
    */
   public void endTurn(float delay) {
      this.u0(i.disabled);
      // When a tutorial step starts, the tutorial is attached after delay. For ranks below 3 it
      // hides the last slot, raises the hands to z 1000, disables the primary controller's input,
      // and closes the ads and pause popups.
      if (this.introDialog.startTutorialStep()) {
         this.boardGroup.u0(i.disabled);
         ActionEffects.delayAndRun(this, delay, () -> {
            if (GameSession.getInstance().getRank() < 3) {
               this.introDialog.setLastSlotVisible(false);
            }

            this.handTutorial.setHandsZIndex(1000);
            this.C0(this.introDialog);
            this.setInputState(i.disabled);
            this.u0(i.enabled);
            AdsPopup.getInstance().hidePopup();
            PausePopup.getOrCreate().close();
         });
      } else {
         // This branch waits a fixed 1.0 s whatever delay was passed, and then enables the screen
         // and all four skill icons.
         ActionEffects.delayAndRun(this, 1.0F, () -> {
            this.u0(i.enabled);
            this.setSkillsEnabled(i.enabled);
         });
      }

   }

   /**
    * Uses the same cell math as onDrop. An off-board pointer resets hoveredCell to -1, -1 and
    * hides the marker.
    */
   @Override
   public void onDrag(float x, float y) {
      float boardX = x - this.boardGroup.M() + 5.0F;
      float boardY = y - this.boardGroup.O() + 5.0F;
      int row = (int)(boardY / 130.0F);
      int column = (int)(boardX / 130.0F);
      if (!(boardX < 0.0F) && !(boardY < 0.0F) && row < 5 && column < 5) {
         // Because of this check, showHint runs once per cell entered instead of on every drag
         // event.
         if (this.hoveredCell.c != row || this.hoveredCell.d != column) {
            this.hoveredCell.j(row, column);
            this.showHint(row, column);
         }
      } else {
         this.hoveredCell.j(-1.0F, -1.0F);
         this.game.animator.showTileChosen(this.boardGroup, 0.0F, 0.0F, false);
      }

   }

   /**
    * The same value is applied to all four icons. The count labels and price actors keep their own
    * i.disabled from addSkillCounter.
    */
   public void setSkillsEnabled(i touchable) {
      this.boomIcon.u0(touchable);
      this.starIcon.u0(touchable);
      this.swapIcon.u0(touchable);
      this.rocketIcon.u0(touchable);
   }
}
