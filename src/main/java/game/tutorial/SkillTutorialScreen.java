/*
 * Runs the rank-driven tutorial over the board screen. For ranks 1 to 4, startTutorialStep lays
 * movers on the board, shows a drag path and step text, and records the expected cell in
 * selectedRow and selectedCol; the player finishes by dropping the cursor, checked in onDrop by
 * isCorrectMove against the same position lists, or by clicking through onSlotClicked, and both
 * paths call placeTile then Z. For ranks 5 to 8 it shows a skill hint over a dimmed screen, grants
 * the skill when its charges are zero or below, flies the icon in and enables one more bar slot
 * per rank.
 */
package game.tutorial;

import com.Main;

import app.board.BoosterSlot;
import app.board.NumberSlot;
import app.game.GameBoard;
import app.game.GameSession;
import app.event.DragDropListener;
import app.event.SlotClickListener;
import app.screen.BaseGame;
import app.wheel.BoardScreen;
import e.d.a.v.s.n;
import e.d.a.x.k;
import e.d.a.z.a.e_2;
import e.d.a.z.a.i;
import e.d.a.z.a.j.a;
import e.d.a.z.a.k.d_2;
import e.d.a.z.a.k.g_2;
import e.d.a.z.a.l.l;
import game.ui.ActionEffects;
import game.ui.LanguageBundle;
import game.ui.PixmapUtil;

/**
 * SkillTutorialScreen class
 * Draws a tutorial cursor screen for the game based on a given rank or context.
 **/
public class SkillTutorialScreen extends e_2 implements DragDropListener<NumberSlot> , SlotClickListener {

	/**
	 * Read once when the class loads, from the renderer size at that moment; they anchor the hint
	 * at (halfWidth, halfHeight - 150) and give the text panel a width of halfWidth * 2.
	 */
	public static final float halfWidth  = BaseGame.renderer().getWidth() / 2f;
	public static final float halfHeight = BaseGame.renderer().getHeight() / 2f;
	public NumberSlot cursor;
	/**
	 * Expected cell for click completion, set by rank steps 1 to 4 to the first entry of their
	 * mover list and reset to -1 by Z.
	 */
	public int selectedRow, selectedCol;
	public d_2 dimBackground;
	public GameBoard board;
	public BoardScreen gameContext;
	/**
	 * Five movers built once; placeMovers uses at most four, for rank 4.
	 */
	public e.d.a.a0.a<BoosterSlot> moverList;
	public l hintIconDrawable;
	public d_2 hintIcon;
	public e_2 textGroup;
	public g_2 stepLabel;

	public SkillTutorialScreen(GameBoard board, BoardScreen gameContext) {
		this.board = board;
		this.gameContext = gameContext;
		// Add a semi-transparent background to dim the screen.
		dimBackground = new d_2(PixmapUtil.toTexture(e.d.a.v.b.i));
		dimBackground.z().d = 0.5f; // Set alpha to 50%.
		dimBackground.s0(BaseGame.renderer().getWidth(), BaseGame.renderer().getHeight());
		C0(dimBackground);

	 
		// Starts at the last slot's M() and O(); ranks 2 to 4 move it back to its start position
		// before each step.
		cursor = new NumberSlot(GameBoard.bgTileName(1,1), this);
		cursor.m0(board.getLastSlot().M(), board.getLastSlot().O());
		placeCursor();
		cursor.p0(1.3f);
		cursor.u0(i.enabled);
		
		// These must run before any step or Z: setHintIcon uses hintIconDrawable, Z uses
		// textGroup, and placeMovers indexes moverList.
		initMovers();
		initHintIcon();
		initTextPanel();

	}

	// Returns the layout of the input sequence based on the current game rank.

	public static String getPreviewLayout() {
		// Ranks 1 to 3 fall through to one layout; ranks outside 1 to 5 keep the empty string.
		String previewLayout = "";
		int rank = GameSession.getInstance().getRank();

		switch (rank) {
		case 1:

		case 2:

		case 3:
			previewLayout = "1_1_1_1_1";
			break;
		case 4:
			previewLayout = "1_1_1_1_-1";
			break;
		case 5:
			previewLayout = "1_1_1_-1_1";
			break;
 
		}

		return previewLayout;

	}

	// Returns the tile layout of the board based on the current game rank.

	public static String getBoardLayout() {
		// Each layout holds 25 underscore-separated values; ranks 4 to 8 share one, and ranks
		// outside 1 to 8 keep the empty string.
		String boardLayout = "";
		int rank = GameSession.getInstance().getRank();
		switch (rank) {
		case 1:
			boardLayout = "1_4_3_1_4_2_4_1_3_2_3_5_2_1_2_5_2_3_1_5_5_4_3_5_3";
			break;
		case 2:
			boardLayout = "1_4_3_1_4_2_4_1_3_2_2_3_1_2_1_5_2_3_1_5_5_4_3_5_3";
			break;
		case 3:
			boardLayout = "1_4_3_1_4_2_4_1_3_2_4_5_1_2_1_5_2_3_1_5_5_4_3_5_3";
			break;
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
			boardLayout = "1_4_3_1_4_2_4_1_3_2_4_5_1_2_5_5_2_3_1_5_5_4_3_5_3";
		}
		return boardLayout;

	}

	/**
	 * Reuses the single hintIconDrawable, so every hint shows the latest region, sized to that region.
	 */
	public final void setHintIcon(String regionName) {
		n skillIcon = BaseGame.asset().getRegion(regionName);
		hintIconDrawable.r(skillIcon);
		hintIcon.F0(hintIconDrawable);
		hintIcon.s0(skillIcon.c(), skillIcon.b());
		hintIcon.k0(1);
	}
	// This method handles the action when a tiles is dropped into a grid cell.
	// It determines the target row and column based on the drop coordinates and
	// checks if the move is valid.
	// If the move is correct, it updates the game state by adding the input
	// sequence to the grid,transfers the selected tile, and disables input
	// interactions.
	// If the move is invalid or out of bounds, the selected tile is reset and
	// returned to the block area.

	@Override
	public void onDrop(NumberSlot number, float sceneX, float sceneY) {


		// Convert global screen coordinates to board-relative coordinates.
		float offsetX = sceneX - gameContext.getBoardGroup().M() + 5.0f;
		float offsetY = sceneY - gameContext.getBoardGroup().O() + 5.0f;

		// Calculate the grid row and column index based on tile size.
		int targetRow = (int) (offsetY / 130.0f);
		// Example: a drop 300 past the board group's M() gives offsetX 305 and column 2, since 305
		// / 130 is 2.35. The cast truncates toward zero, so an offset of -60 would also give index
		// 0; that is why the check below tests the offsets themselves for negatives.
		int targetCol = (int) (offsetX / 130.0f);
 
		// If the drop position is invalid, reset the selected tile to its original
		// position
		if (offsetX < 0 || offsetY < 0
				|| targetRow >= 5
				|| targetCol >= 5 || !isCorrectMove(targetRow, targetCol)) {
			// A wrong or off-board drop leaves the step running: the number goes back and this
			// screen gets i.enabled again.
			number.returnToPosition();
			u0(i.enabled);
			return;
		}

		NumberSlot selectedTile = board.getLastSlot();

		// The accepted path runs in order: reveal the last slot, place it at the target, pass
		// i.disabled to gameContext, then call Z on the number and on this screen.
		setLastSlotVisible(true);

		gameContext.placeTile(selectedTile, targetRow, targetCol);

		gameContext.u0(i.disabled);
 
		number.Z();
 
		Z();
  
	}

	public final void showHintBubble() {
		// Starting from 0 makes each hint grow to 1.8; animateItemToBoard later passes 1 to a.q.
		hintIcon.p0(0f);

		// Reset and prepare the hint icon for animation.
		hintIcon.r();
		C0(hintIcon);

		// Animate the hint icon: wait, then scale up.
		hintIcon.n(
				a.s(
						a.d(0.25f),
						a.q(1.8f, 1.8f, 1.0f, e.d.a.x.d_2.k)));
	}

	public final void showTutorialStep(int rank) {
		// The key is the rank appended to txt_tuto_step_, so rank 3 reads txt_tuto_step_3.
		stepLabel.M0(LanguageBundle.translate("txt_tuto_step_" + rank , Main.idLanguage));
		if (stepLabel.d() < 0) {
			// Worked example: if stepLabel.d() is -100, this gives 100 / 20 = 5, then -5 * 7 + 90
			// = 55; the y passed falls by 7 for each 20 of d(), while zero or positive values use
			// 90.
			stepLabel.m0(10,-(Math.abs(stepLabel.d() / 20))*7 + 90);
			
		} else {
			stepLabel.m0(10, 90); 
		}

		// Called for every step, including inside the delayed callbacks of ranks 5 to 8, so the
		// group is reset to these values each time before its sequence is added.
		textGroup.m0(0, -textGroup.B()/2);
		textGroup.z().d = 0;
		textGroup.r();
		C0(textGroup);
		textGroup.n(a.i(
				a.g(0,0,.25f),
				a.b(1, 0.25f)
				));
	}

	@Override
	public boolean Z() { 
		// Undoes what the steps set: hands reset, tile marker cleared, the last slot, this screen,
		// gameContext input and the board group given i.enabled, Z called on the text group, and
		// the selection set to -1 so clicks do nothing until a new step. super.Z() runs last and
		// its result is returned.
		dimBackground.v0(true);
		gameContext.handTutorial.resetHands(); 
		gameContext.showTileChosen(this, 0, 0, false);

		board.getLastSlot().u0(i.enabled); 
		board.animator.stopArrowSwap();
		u0(i.enabled); 
		gameContext.setInputState(i.enabled);
		gameContext.getBoardGroup().u0(i.enabled);
		textGroup.Z();
		selectedRow = -1;
		selectedCol = -1;
		
		return super.Z();
	}

	/**
	 * hintIconDrawable is kept separate so setHintIcon can swap its region for each hint.
	 */
	public final void initHintIcon() {
		n skillIcon = BaseGame.asset().getRegion("ic_swap");
		hintIcon = new d_2(skillIcon);
		hintIconDrawable = new l(BaseGame.asset().getRegion("ic_swap"));
	}

	public final void initTextPanel() {
		textGroup  = new e_2();
		d_2 panelBackground = new d_2(PixmapUtil.toTexture(e.d.a.v.b.i));
		// The panel spans halfWidth * 2 by 300; the group copies its size and is placed at minus
		// half its own B().
		panelBackground.s0(halfWidth * 2, 300);
		panelBackground.z().d = 0.8f;
		textGroup.s0(panelBackground.L(), panelBackground.B());
		textGroup.y0(-textGroup.B() / 2 );
		textGroup.C0(panelBackground);
		stepLabel = new g_2( LanguageBundle.translate("txt_tuto_step_1" , Main.idLanguage), new g_2.a(Main.po40, null));
		stepLabel.J0(0.8f);
		stepLabel.e0(0, 0, stepLabel.c(), stepLabel.d());
		// Label width is the panel's L() minus 20, matching the x of 10 passed to m0 on each side.
		stepLabel.w0(panelBackground.L() - 20);
		stepLabel.O0(true);
		stepLabel.m0(10, 70); 
		textGroup.C0(stepLabel);
	}

	public final void initMovers() {
		moverList = new e.d.a.a0.a<BoosterSlot>();
		for (int i = 0; i < 5; i++) {
			// Each mover gets this screen in its constructor; its tile and position are set later
			// by setMoverAt.
			BoosterSlot mover = new BoosterSlot(GameBoard.bgTileName(1,1), 0,0,1,this);
			mover.flipLabel();
			moverList.b(mover);
		}

	}

	@Override
	public void onDrag(float sceneX, float sceneY) {
	}

	// Checks if the target cell is the correct destination for the current input
	// sequence.
	// Returns true if the given row and column match the first position of the
	// current rank's rule.

	public final boolean isCorrectMove(int targetRow, int targetCol) {

        // The position lists match the strings startTutorialStep passes to placeMovers for the
        // same rank. Ranks other than 1 to 4 return false, so onDrop rejects every drop there.
        int rank = GameSession.getInstance().getRank();
        String positions = "";
        switch (rank) {
            case 1:
                positions = "2_3,2_4,2_2";
                break;
            case 2:
                positions = "2_1,1_1,0_1";
                break;
            case 3:
                positions = "2_4,2_3,1_4";
                break;
            case 4:
                positions = "2_1,2_0,1_1,0_1";
                break;
            default:
                return false;
        }

        String[] rawValues = positions.split(",");

        // Only index 0 is checked: for rank 2 only row 2, column 1 is accepted, not 1_1 or 0_1.
        for (int i = 0; i < 1; i++) {
            String[] checkpoint = rawValues[i].split("_");
            int expectedRow = Integer.parseInt(checkpoint[0]);
            int expectedCol = Integer.parseInt(checkpoint[1]);
            if (expectedRow == targetRow &&
                    expectedCol == targetCol) {

                return true;
            }

        }

		return false;
	}

	// Animates the last slot to the preselected cell, places it there
	// and closes the tutorial.

	@Override
	public void onSlotClicked(int row, int col) {
		// Both must be positive; the rank steps set row 2 with columns 1 to 4, and Z sets -1, so
		// clicks after Z are ignored.
		if (selectedRow > 0 && selectedCol > 0) {

			NumberSlot selectedTile = board.getLastSlot();
			setLastSlotVisible(true);
			k centerPosition = board.getTiles()[selectedRow][selectedCol]
                    .getCenter();
			cursor.Z();

			// Z() below sets the fields to -1 right after moveThen is called, so the callback uses
			// these copies.
			int clickedRow = selectedRow;
			int clickedCol = selectedCol;

			selectedTile.moveThen(centerPosition.c, centerPosition.d, () -> {

				gameContext.placeTile(selectedTile, clickedRow, clickedCol);
				gameContext.u0(i.disabled);

			});
			Z();

		}

	}

	public final void animateItemToBoard(k target) {
		// Ends the unlock effect, then sends the hint to target minus (30, 20) over 0.5 while a.q
		// brings it from 1.8 to 1; on arrival it calls Z on the icon and plays the drop effect at
		// target plus (10, 30).
		board.animator.stopUnlockSkill();
		dimBackground.v0(false);
		hintIcon.n(
				a.s(
						a.i(
								a.h(
										target.c - 30,
										target.d - 20,
										0.5f,
										e.d.a.x.d_2.h),
								a.q(1, 1, 0.5f, e.d.a.x.d_2.b)

						),

						a.n(() -> {
							hintIcon.Z();

							board.animator.playDropItem(this, new k(target.c + 10,
									target.d + 30));
							
							Main.iSound.playSound("get_item_skill_on_board",0.7f);
						})));

	}

	public final void resetMovers() { 
		// Runs before every step so movers from the previous rank are cleared before placeMovers
		// reuses them.
		for (BoosterSlot slot : moverList) {
			slot.clearActors();			
		}
	}
	public void placeCursor() {
		// Copies the last slot's value on every call and adds the cursor again; the constructor
		// and ranks 1 to 4 call it.
		cursor.setValue(board.getLastSlot().getValue());  
		C0(cursor);
	}
	

	public boolean startTutorialStep() { 
		boolean stepStarted = false;

		// A finished tutorial starts nothing and returns false, as do ranks outside 1 to 8.
		if (GameSession.getInstance().isTutorialDone())
			return stepStarted;

		int rank = GameSession.getInstance().getRank();

		resetMovers();
		switch (rank) {
		case 1:
			stepStarted = true;

			placeMovers("2_3,2_4,2_2");
			placeCursor();
			showTutorialStep(rank);
			// The recorded cell equals the first entry of the mover string, the one isCorrectMove
			// accepts.
			selectedRow = 2;
			selectedCol = 3;
			break;
		case 2:
			stepStarted = true;
			// Rank 1 relies on the constructor's placement; later board steps put the cursor back
			// at its start position first.
			cursor.m0(cursor.getStartPosition().c, cursor.getStartPosition().d);
			placeMovers("2_1,1_1,0_1");
			placeCursor();
			showTutorialStep(rank);
			selectedRow = 2;
			selectedCol = 1;
			break;
		case 3:
			stepStarted = true;

			cursor.m0(cursor.getStartPosition().c, cursor.getStartPosition().d);
			placeMovers("2_4,2_3,1_4");
			placeCursor();
			showTutorialStep(rank);
			selectedRow = 2;
			selectedCol = 4;
			break;

		case 4:
			stepStarted = true;
			cursor.m0(cursor.getStartPosition().c, cursor.getStartPosition().d);
			placeMovers("2_1,2_0,1_1,0_1");
			placeCursor();
			showTutorialStep(rank);
			selectedRow = 2;
			selectedCol = 1;
			break;

		// Ranks 5 to 8 share one shape: hide the cursor, disable the last slot and all skills,
		// then after the 3.5 hint grant, fly and activate one skill and, 1.5 later, show its hand
		// hint and step text.
		case 5:
			stepStarted = true;
			cursor.v0(false);
			board.getLastSlot().u0(i.disabled);
			gameContext.setSkillsEnabled(i.disabled);

			// Skill bar indexes are the reward id minus one: index 2 pairs with reward 3 here,
			// then 1 with 2, 0 with 1 and 3 with 4 in the later ranks.
			final k target1 = gameContext.getSkillTargetPosition(2);
			final k finalPosition1 = new k(board.getLastSlot().M(),
					board.getLastSlot().O() + 100);

			playIconHint("icon_swap", 3.5f, () -> {

				// Grants the skill only while getSwapCharges() is zero or below.
				if (GameSession.getInstance().getSwapCharges() <= 0)
					gameContext.addSkillReward(3);
				animateItemToBoard(target1);
				finishSkillUse(2);
				ActionEffects.delayAndRun(this, 1.5f, () -> {
					board.animator.playArrowSwap(this, finalPosition1);
					gameContext.showHands(target1);
					// Slots are enabled cumulatively: rank 5 enables index 2, rank 6 adds 1, rank
					// 7 adds 0, and rank 8 enables all.
					gameContext.setSkillEnabled(2);
					showTutorialStep(rank);
				});

			});

			break;

		case 6:
			stepStarted = true;
			cursor.v0(false);
			board.getLastSlot().u0(i.disabled);
			gameContext.setSkillsEnabled(i.disabled);

			final k target2 = gameContext.getSkillTargetPosition(1);
			final k finalPosition2 = new k(gameContext.getSkillTargetPosition(1));

			final k currentPosition2 = board.getTile(2, 2).getCenter();

			playIconHint("icon_star", 3.5f, () -> {
				if (GameSession.getInstance().getStarCharges() <= 0)
					gameContext.addSkillReward(2);
				animateItemToBoard(target2);
				finishSkillUse(1);
				ActionEffects.delayAndRun(this, 1.5f, () -> {
					gameContext.showDragPath(finalPosition2, currentPosition2);
					gameContext.setSkillEnabled(2);
					gameContext.setSkillEnabled(1);
					showTutorialStep(rank);
				});
			});

			break;

		case 7:
			stepStarted = true;
			cursor.v0(false);
			board.getLastSlot().u0(i.disabled);
			gameContext.setSkillsEnabled(i.disabled);

			final k target3 = gameContext.getSkillTargetPosition(0);
			final k finalPosition3 = new k(gameContext.getSkillTargetPosition(0));

			final k currentPosition3 = board.getTile(2, 2).getCenter();

			playIconHint("icon_boom", 3.5f, () -> {
				if (GameSession.getInstance().getBoomCharges() <= 0)
					gameContext.addSkillReward(1);
				animateItemToBoard(target3);
				finishSkillUse(0);
				ActionEffects.delayAndRun(this, 1.5f, () -> {
					gameContext.showDragPath(finalPosition3, currentPosition3);
					gameContext.setSkillEnabled(2);
					gameContext.setSkillEnabled(1);
					gameContext.setSkillEnabled(0);
					showTutorialStep(rank);
				});

			});

			break;

		case 8:
			stepStarted = true;
			cursor.v0(false);
			board.getLastSlot().u0(i.disabled);
			gameContext.setSkillsEnabled(i.disabled);

			final k target4 = gameContext.getSkillTargetPosition(3);
			final k finalPosition4 = new k(gameContext.getSkillTargetPosition(3));

			final k currentPosition4 = board.getTile(2, 2).getCenter();

			playIconHint("icon_rocket", 3.5f, () -> {
				if (GameSession.getInstance().getRocketCharges() <= 0)
					gameContext.addSkillReward(4);
				animateItemToBoard(target4);
				finishSkillUse(3);
				ActionEffects.delayAndRun(this, 1.5f, () -> {
					gameContext.showDragPath(finalPosition4, currentPosition4);
					gameContext.setSkillsEnabled(i.enabled);
					showTutorialStep(rank);
				});

			});

			// Runs as soon as rank 8 is set up, before its 3.5 hint callback fires, so a later
			// startTutorialStep call returns false even if that callback has not run.
			GameSession.getInstance().markTutorialDone();
			break;

		}

		return stepStarted;

	}

	public final void placeMovers(String input) {
		// Example: "2_3,2_4,2_2" puts mover 0 on row 2 column 3, mover 1 on row 2 column 4 and
		// mover 2 on row 2 column 2; list order is the mover index.
		String[] positions = input.split(",");
		for (int i = 0; i < positions.length; i++) {
			String[] pos = positions[i].split("_");
			int row = Integer.parseInt(pos[0]);
			int col = Integer.parseInt(pos[1]);

			setMoverAt(row, col, i);
		}
	}

	public final void setMoverAt(int row, int col, int moverIndex) {
		BoosterSlot tile = board.getTile(row, col);
		BoosterSlot targetMover = moverList.get(moverIndex);
		k checkPoint = tile.getCheckPoint();
		k tileCenter = tile.getCenter();
		// The tile lookups above run before this check.
		if (targetMover == null)
			return;

		targetMover.setPosition(checkPoint.c, checkPoint.d);
		// The tile's count picks the region through bgTileName and is passed along as well.
		targetMover.setTile(
				BaseGame.asset().getRegion(GameBoard.bgTileName(1, tile.count)),
				tile.count);
		targetMover.attachTo(this);

		// Only the first mover gets the chosen-tile marker and the drag path, which runs from the
		// last slot offset by 30 and 20 to this tile's center, the cell isCorrectMove accepts.
		if (moverIndex == 0) {
			gameContext.showTileChosen(this, tileCenter.c, tileCenter.d, true);
			gameContext.showDragPath(
					new k(board.getLastSlot().M() + 30,
							board.getLastSlot().O() + 20),
					tileCenter);

		}
	}

	public final void playIconHint(String regionName, float delay, Runnable onComplete) {
		setHintIcon(regionName);
		// dimBackground is added again on every hint; the first step starts the unlock effect and
		// bubble at (halfWidth, halfHeight - 150), and onComplete comes after the delay.
		C0(dimBackground);
		n(
				a.t(
						a.n(() -> {
							board.animator.playUnlockSkill(this, new k(halfWidth, halfHeight - 150));

							hintIcon.n0(halfWidth, halfHeight - 150, 1);
							showHintBubble();
						}),
						a.d(delay),
						a.n(onComplete)));
	}

	public final void finishSkillUse(int type) {
		// activateSkill runs 0.75 after this screen and the last slot are disabled; type is the
		// bar index, not the reward id.
		u0(i.disabled);
		board.getLastSlot().u0(i.disabled);
		dimBackground.v0(false);
		ActionEffects.delayAndRun(this, 0.75f, () -> gameContext.activateSkill(type));
	 
	}
	
	public void setLastSlotVisible(boolean state) { 
		board.getLastSlot().v0(state);
	}
}
