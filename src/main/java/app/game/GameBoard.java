/*
 * Runs a 5x5 grid of numbered tiles, indexed [row][column], and a row of five value slots, tied to
 * a stage, two controllers and GameSession save data. tapTile and markSelected fill MatchFinder's
 * static matched and pendingColumns lists, which dropTiles, updateStatus and finishMatch then
 * read. processRow scans for chained matches row by row and, past the last row, closes the turn
 * through checkLevelEnd and saveTiles. moveCount and the cursor carry state between these calls.
 */
package app.game;

import game.api.ComboScorer;
import app.wheel.BoardScreen;
import app.screen.BaseGame;
import app.board.BoosterSlot;
import app.board.NumberSlot;
import game.combo.ComboMultiplier;
import game.config.GameConfig;
import app.policy.MatchFinder;
import game.policy.api.MergePolicy;
import game.policy.api.SpawnPolicy;
import game.policy.impl.GreedyMergePolicy;
import game.policy.impl.RandomSpawnPolicy;
import game.skill.drop.DropListener;
import game.skill.drop.SkillDropAction;
import game.tutorial.SkillTutorialScreen;
import game.ui.ActionEffects;
import e.d.a.a0.a;
import e.d.a.v.b;
import e.d.a.x.k;
import e.d.a.z.a.e_2;
import e.d.a.z.a.i;

public class GameBoard {

	/**
	 * Matches in the current turn: tapTile and processRow add one each, and checkLevelEnd passes
	 * the total to onChain and then resets it.
	 */
	public int moveCount = 0;
       public boolean animating = false;
       /**
        * Set by finishMatch; fillColumn gives one tile a bonus type and clears it.
        */
       public boolean bonusPending = false;
       public MergePolicy mergePolicy = new GreedyMergePolicy();
       public SpawnPolicy tileGenerator = new RandomSpawnPolicy();
       public DropListener dropListener = new SkillDropAction();
       /**
        * Cell the selection or match centres on, as (row, column); (-1,-1) means none.
        */
       public k cursor = new k();
	/**
	 * A count of -1 marks a cell for refill, since findEmptyRow looks for it; dropColumn treats
	 * any count at or below 0 as empty.
	 */
	public BoosterSlot[][] tiles = new BoosterSlot[5][5];
	public NumberSlot[] slots = new NumberSlot[5];
	public a<BoosterSlot> selected = new a<BoosterSlot>();
	/**
	 * Only lets the select methods ignore a repeat of the same cell.
	 */
	public k lastCursor = new k();
	public ComboScorer comboScorer = new ComboMultiplier();
	public GameServices animator = GameServices.getInstance();

	public BoardScreen stage;
	public ControllerHolder controllers;

	public GameBoard () {
		this.stage = BoardScreen.create(this);
		controllers = new ControllerHolder(this, stage);
		controllers.select(0);
		controllers.getActive().show();
		animator.setStage(stage.getEffectLayer());
		// Tiles must be built and loaded before layoutSlots, whose random slot values read
		// getValueRange over the tile counts.
		buildTiles();
		loadSavedTiles();
		this.layoutSlots();
		this.stage.createIntro();
		controllers.getActive().showBoard(MatchFinder.maxValue(tiles));

	}

    /**
     * -2 gives suffix 13, -1 gives 3, 1 and 2 keep their number and anything else gives 4, so (1,
     * 0) yields bg_tile_v1_4.
     */
    public static String bgTileVariantName(int set, int variant) {
        if (variant == -2) return "bg_tile_v" + set + "_13";
        if (variant == -1) return "bg_tile_v" + set + "_3";
        switch (variant) {
            case 1: return "bg_tile_v" + set + "_1";
            case 2: return "bg_tile_v" + set + "_2";
            default: return "bg_tile_v" + set + "_4";
        }
    }

    /**
     * Positive variants cycle through 1..20: 25 gives bg_tile_v1_5, and 40 gives 0, which is
     * turned into 20.
     */
    public static String bgTileName(int set, int variant) {
        int idx = variant % 20;
        if (idx == 0) idx = 20;
        return "bg_tile_v" + set + "_" + idx;
    }

	/**
	 * Loads a fixed 25-value layout, five values per row, and saves it, then refills the column
	 * slots and saves them.
	 */
	public void startLevel() {
		this.loadTiles("1_4_3_1_4_2_4_1_3_2_4_5_1_2_1_5_2_3_1_5_5_4_3_5_3");
		this.saveTiles();
		this.loadColumns();
		GameSession.getInstance().setGameInProgress(true);
		GameSession.getInstance().saveSlots(slots);
		this.resetMoves();

		controllers.getActive().reset();
		controllers.getActive().showBoard(MatchFinder.maxValue(tiles));
		stage.disableInputFor(1F);
	}

	public void resetMoves() {
		moveCount = 0;
	}

	/**
	 * Setting lastCursor to (-1,-1) lets the next select call accept any cell; alpha 1 undoes the
	 * 0.5 from dimUnselected.
	 */
	public void clearSelection() {
		selected.clear();
		lastCursor.j(-1,-1);
		for(BoosterSlot[] row : tiles) {
			for(BoosterSlot t : row) {
				t.setColorAlpha(b.e_4, 1f);
			}
		}
	}

	/**
	 * Steps through the static MatchFinder.pendingMoves: each pass moves the tiles whose index
	 * equals it, decrements it and, while it is still above 0, schedules another pass after 0.175.
	 * Starting from 3, passes run for 3, 2 and 1; then the cursor tile collects if its count is
	 * positive, and onComplete runs once. The tiles parameter shadows the field, hence this.tiles
	 * for the grid.
	 */
	public void animateMoves(final a<BoosterSlot> tiles, final Runnable onComplete) {

		int currentX = (int)cursor.c, currentY = (int)cursor.d;

		for(BoosterSlot tile : tiles) {
			if (tile.index == MatchFinder.pendingMoves && (tile.row != currentX || tile.col != currentY)) {

				int prevX = (int)tile.anchor.c;
                int prevY = (int)tile.anchor.d;

				tile.reset();

				// Each tile moves to its own anchor cell, but only while the cursor lies inside
				// the grid.
				if (currentX >= 0 && currentY >= 0 && currentX < 5 && currentY < 5) {
                    animator.moveTile(tile, this.tiles[prevX][prevY]);
				}
			}
		}

		MatchFinder.pendingMoves--;

        if (MatchFinder.pendingMoves > 0) {
			// Run the next step after a short delay until no moves are pending
			ActionEffects.delayAndRun(stage.getDialogGroup(), 0.175F, new Runnable() {
				public void run() { animateMoves(tiles, onComplete); }
			});
		} else {
			if(currentX >= 0 && currentY >= 0 && this.tiles[currentX][currentY].count > 0) {
				this.tiles[currentX][currentY].collect(1, animator.getTileMergingAsset(), stage.getBoardGroup());
			}
			onComplete.run();
		}
	}


	/**
	 * Every tile except the one on the cursor cell heads for that cell; callback runs straight
	 * away, with no delay.
	 */
	public void moveTiles(a<BoosterSlot> arr, Runnable callback) {

		int cx = (int)cursor.c, cy = (int)cursor.d;

		for (BoosterSlot tile : arr) {
			if(tile.row == cx && tile.col == cy) continue;
			tile.reset();

			if (cx >= 0 && cy >= 0 && cx < 5 && cy < 5) {
                animator.moveTile(tile, tiles[cx][cy]);
			}
		}

		callback.run();
	}


	public void loadColumns() {
		// Fill the column slots from the preview layout, or randomly when there is none
		String content = SkillTutorialScreen.getPreviewLayout();

		if(!content.equals("")) {
			String[] numbers = content.split("_");
			int count = 0;
			for(int col = 0; col < 5; col++) {
				int value = Integer.parseInt(numbers[count]);
				slots[col].setValue(value);
				count++;
			}
		} else {
			for (int col = 0; col < 5; col++) {
				int v = randomValue();
				slots[col].setValue(v);
			}
		}
	}

	/**
	 * Reads 25 values in row order, the format saveTiles writes; an empty string leaves the board
	 * untouched.
	 */
	public void loadTiles(String code) {

		if(code.equals("")) return;

		String[] numbers = code.split("_");
		int count = 0;
		for(int cx = 0; cx < 5; cx++) {
			for(int cy = 0; cy < 5; cy++) {
				int value = Integer.parseInt(numbers[count]);
				tiles[cx][cy].assign(value, BaseGame.asset().getRegion(bgTileName(1, value)), 0);
				count++;
			}
		}
	}

	/**
	 * Keeps the tile values and only replays the spin-in; it resumes the primary controller
	 * whichever one is active.
	 */
	public void restartLevel() {
		this.resetMoves();
		refreshTiles();
		stage.drawBoard(b.e_4, 1);
		controllers.getPrimary().resume();
	}

	public void setColumnsVisible(boolean visible) {
		for(NumberSlot c : slots) {
			c.v0(visible && !c.locked);
		}
	}

	public void refreshTiles() {
		for(BoosterSlot[] row : tiles) {
			for(BoosterSlot tile : row) {
				tile.spinIn(0.75f);
				tile.attachTo(stage.getBoardGroup());
			}
		}
	}

	public void endTurn() {
		stage.endTurn(1.75f);
	}

	/**
	 * Scanning rows from 4 up to 0, each empty cell takes the nearest non-empty tile above it,
	 * which is then reset. With rows 0..4 holding 3, -1, 5, -1, -1, row 4 takes the 5, and if
	 * reset leaves row 2 at 0 or below, row 3 takes the 3.
	 */
	private void dropColumn(int cx) {
		for (int cy = 4; cy >= 0; cy--) {
			BoosterSlot bottom = tiles[cy][cx];
			if (bottom.count > 0) continue;

			int upper = cy - 1;
			while (upper >= 0) {
				BoosterSlot top = tiles[upper][cx];
				if (top.count <= 0) { upper--; continue; }

				bottom.reveal(top.count, top.posX, top.posY, 1f, top.type);
                animator.playCollision(bottom);
				top.reset();
				break;
			}
		}
	}

	/**
	 * When every slot is locked the game ends, and isBoardFull has already cleared the saved
	 * slots; otherwise the chain's moveCount goes to the active controller, the slots are saved
	 * and the counter is reset.
	 */
	private void checkLevelEnd() {
		if (this.isBoardFull()) {
			stage.gameOver(controllers.getPoints(), controllers.getLevel());
			stage.u0(i.enabled);
		} else {
			stage.u0(i.enabled);
			controllers.getActive().onChain(moveCount);
			controllers.getActive().showBoard(MatchFinder.maxValue(tiles));

			GameSession.getInstance().saveSlots(slots);
			this.resetMoves();
		}
	}

	/**
	 * startX must be 0 to 3. Both positions are copied before either setPosition, so each slot
	 * gets the other's pre-swap place.
	 */
	public void swapColumns(int startX) {

		NumberSlot s1 = slots[startX+1];
		k pos1 = new k(s1.getPosition().c,s1.getPosition().d);
		k pos2 = new k(slots[startX].getPosition().c,slots[startX].getPosition().d);
		slots[startX + 1] = slots[startX];
		slots[startX] = s1;
		slots[startX+1].setPosition(pos1);
		slots[startX].setPosition(pos2);
		slots[startX+1].moveToPosition(pos1);
		slots[startX].moveToPosition(pos2);
	}

	/**
	 * Stores the tile counts as "_"-joined text in row order, with the trailing "_" removed. It is
	 * written through setSavedTiles into the same field that getSavedTiles reads.
	 */
	public void saveTiles() {
		String code = "";
		for (int k = 0; k < tiles.length; k++) {
			for (int l = 0; l < tiles[k].length; l++) {
				code += tiles[k][l].count + "_";
			}
		}
		String result = code.substring(0, code.length() - 1);

		GameSession.getInstance().setSavedTiles(result);
	}

	private void fillEmptySlot() {
		// Give the last locked slot a new value

		for (int cx = slots.length - 1; cx >= 0; cx--) {
			NumberSlot slot = slots[cx];
			if(slot.locked) {
				slot.setValue(randomValue());
				break;
			}

		}
	}

	/**
	 * Swaps (3,4), (2,3), (1,2), (0,1), turning A B C D E into E A B C D; old D then pulses and
	 * old E is consumed.
	 */
	public void shiftColumns() {
		for (int i = slots.length - 2; i >= 0; i--) {
			this.swapColumns(i);
		}
		slots[slots.length - 1].pulse();
		slots[0].consume();
	}

	/**
	 * An empty selection returns at once. Otherwise the cursor cell's count becomes -1, marking it
	 * for refill, and every selected tile's column is queued; px and py are read before the cursor
	 * is cleared.
	 */
	public void markSelected() {
		if (selected.d <= 0) return;
		MatchFinder.matched.clear();
		MatchFinder.pendingColumns.clear();
		int px = (int)cursor.c, py = (int)cursor.d;
		tiles[px][py].count = -1;

		this.cursor.j(-1,-1);
		this.lastCursor.j(-1,-1);

		MatchFinder.matched.c(selected);
        for (BoosterSlot tile : MatchFinder.matched) MatchFinder.markColumn(tile);
	}

	public void refreshSkillCounts() {
		stage.refreshSkillCounts();
	}

    public void updateStatus() {
        // MatchFinder.matched must be non-empty here. A skill's target is marked -1 by
        // markSelected, so the value is the first positive count.
        int v = 0;
        for (BoosterSlot tile : MatchFinder.matched) {
            if (tile.count > 0) { v = tile.count; break; }
        }
        // n counts the -1 target too: counts -1, 4, 4 give v 4 and n 3.
        int n = MatchFinder.matched.d;

        controllers.getActive().onMerge(v, n);
    }

    public void dropTiles() {
        for (Integer cx : MatchFinder.pendingColumns) dropColumn(cx);
    }

	/**
	 * cx is the row. A count at 0 or below after addCount resets the tile, queues only its column
	 * and returns true. Otherwise, fewer than three tiles collected by MatchFinder means false; a
	 * match clears item types, adds a move and refills the last locked slot.
	 */
	public boolean tapTile(int cx, int cy, int type) {
		MatchFinder.pendingColumns.clear();
		MatchFinder.matched.clear();

		tiles[cx][cy].addCount(type);
		if(tiles[cx][cy].count <= 0) {
			tiles[cx][cy].reset();

			MatchFinder.matched.b(tiles[cx][cy]);
            MatchFinder.markColumn(tiles[cx][cy]);
			return true;
		}

		MatchFinder.collectMatches(tiles, cx, cy, tiles[cx][cy].count);
		if(MatchFinder.matched.d < 3) return false;

		this.clearMatched();
		moveCount++;
		fillEmptySlot();
		return true;
	}

	/**
	 * Refills rows startY up to 0 from mergePolicy, recomputing the range for each tile. Each
	 * tile's y starts at -(getImage().B() * height), so startY 2 reveals rows 2, 1 and 0 at -1, -2
	 * and -3 times B(). startY -1 does nothing.
	 */
	private void fillColumn(int startY, int cx, int type) {
		int height = 1;
		int top = startY;
		while(top >= 0) {
			BoosterSlot bottom = tiles[top][cx];

			k range = getValueRange();
			int value = mergePolicy.chooseTile(range, new k(top,cx), tiles, type);
			int bonusType = 0;

			// The flag is cleared after every tile, so only the first tile revealed gets a bonus
			// type, 1 to 4.
			if (bonusPending) {
				bonusType = (int)Math.floor(1+Math.random()*4);
			}
            bonusPending = false;

			bottom.reveal(value, bottom.posX,
					-(bottom.getImage().B() * height), 0f, bonusType);

            animator.playCollision(bottom);

			height++;
			top--;
		}
	}

	public void finishMatch() {
		mergePolicy.advanceTurn();
        // matched must be non-empty, since its first count feeds the spawn policy.
        int value = tileGenerator.chooseValue(
                GameSession.getInstance().getStreakA(),
                MatchFinder.matched.first().count,
                controllers.getLevel(),
            animating);
		boolean tutorialDone = GameSession.getInstance().isTutorialDone();

        if (GameSession.getInstance().getStreakB() >= GameConfig.dragDropItemAmount && tutorialDone) {
			GameSession.getInstance().resetStreakB();
			bonusPending = true;
        }

		// Before the tutorial is done every refill uses 2.
		if(!tutorialDone) value = 2;

		for(int cx : MatchFinder.pendingColumns) {
            fillColumn(this.findEmptyRow(cx), cx, value);
		}
	}

	/**
	 * Within a row, columns are tried left to right, and a row with no match recurses to the next.
	 * The first match handles its item, moves the cursor there, counts the move, calls
	 * stage.finishMove and stops. Row 5 ends the chain with checkLevelEnd, then saveTiles.
	 */
	public void processRow(final int cy) {
		if(cy >= 5) {
			mergePolicy.reset();
			this.animating = false;
			this.checkLevelEnd();
			this.saveTiles();
			return;
		}
		this.animating = true;
		boolean any = false;
		for (int cx = 0; cx < 5; cx++) {
            MatchFinder.collectMatches(tiles, cy, cx, tiles[cy][cx].count);
			if(MatchFinder.matched.d >= 3) {
				// With the type cleared here, clearMatched skips this tile if it is also matched,
				// so onDrop fires once for it.
				if(tiles[cy][cx].type != 0) {
					dropListener.onDrop(tiles[cy][cx]);
					tiles[cy][cx].type = 0;
					tiles[cy][cx].icon.v0(false);
				}
				cursor.c = cy;
				cursor.d = cx;
				clearMatched();
				any = true;
				break;
			}
		}

		if(any) {
			moveCount++;
			fillEmptySlot();
			stage.finishMove();
		}
		else {
			processRow(cy + 1);
		}
	}

	private void clearMatched() {
		for(BoosterSlot tile : MatchFinder.matched) {
			if(tile.type != 0) {
				dropListener.onDrop(tile);
				tile.type = 0;
				tile.icon.v0(false);
			}
		}
	}

	/**
	 * Selects the cell plus its in-bounds up, down, left and right neighbours: (0,0) gets 3 tiles
	 * and (2,2) gets 5.
	 */
	public void selectTile(int cx, int cy) {

		if((int)lastCursor.c == cx && (int)lastCursor.d == cy) return;

		this.clearSelection();
		this.stage.showHint(cx, cy);
		stage.dragTile = tiles[cx][cy];

		for(int X = cx-1; X <= cx+1; X++) {
			for(int Y = cy-1; Y <= cy+1; Y++) {
				if(X >= 0 && Y >= 0 && X < 5 && Y < 5) {
					if(X == cx || Y == cy) {
						selected.b(tiles[X][Y]);
					}
				}
			}
		}
		this.cursor.j(cx, cy);
		this.lastCursor.j(cx, cy);
	}

	public void selectSameValue(int cx, int cy) {
		if((int)lastCursor.c == cx && (int)lastCursor.d == cy) return;

		this.clearSelection();
		this.stage.showHint(cx, cy);

		int val = tiles[cx][cy].count;
		for(BoosterSlot[] row : tiles) {
			for(BoosterSlot tile : row) {
				if(tile.count == val) {
					this.selected.b(tile);
				}
			}
		}

		this.cursor.j(cx, cy);
		this.lastCursor.j(cx, cy);
	}


	public void selectSingle(int cx, int cy) {
		if((int)lastCursor.c == cx && (int)lastCursor.d == cy) return;
		this.clearSelection();
		BoosterSlot t = tiles[cx][cy];
		selected.b(t);
		this.cursor.j(cx, cy);
		this.lastCursor.j(cx, cy);
		stage.dragTile = t;
		this.stage.showHint(cx, cy);
	}

    public BoosterSlot[][] getTiles() { return tiles; }

    public NumberSlot getLastSlot() { return slots[slots.length - 1]; }

	private int findFirstValue() {
        for (int cx = 0; cx < tiles.length; cx++) {
            for (int cy = 0; cy < tiles[cx].length; cy++) {
                if(tiles[cx][cy].count > 0) {
                    return tiles[cx][cy].count;
                }
            }
        }
		return -1;
	}

	/**
	 * Returns (min, max). min covers positive counts only and is seeded by findFirstValue, since
	 * tiles[0][0] may be empty; max covers all counts. Counts -1, 3, 7, 2 give (2, 7).
	 */
	public k getValueRange() {
        int min = findFirstValue();
        int max = tiles[0][0].count;
		k vals = new k(0,0);
		for(BoosterSlot[] row : tiles) {
			for(BoosterSlot tile : row) {
				if(tile.count > 0) {
					if(tile.count < min) {
						min = tile.count;
					}
				}

				if(tile.count > max) {
					max = tile.count;
				}
			}
		}

		vals.j(min, max);
		return vals;
	}

	/**
	 * Example: with boardSize.c 1080 and tileGap.c 10, x = 540 - 20 - 60 - 240 = 220.
	 */
	public k computeCenter() {
		float x = GameConfig.boardSize.c/2f;
		x -= GameConfig.tileGap.c*2f;
		x -= 60f;
		x -= 240f;
		float y = GameConfig.boardSize.d/2f;
		y -= GameConfig.tileGap.d*2f;
		y -= 60f;
		y -= 240f;

		return new k(x,y);
	}

	/**
	 * The range widens to -2..2 or -3..3 as the top count reaches 9 or 13, and 0 becomes 1. For a
	 * top count of 10, each of -2..2 has chance 1/5, so 1 gets 2/5 and 0 is never returned.
	 */
	private int randomValue() {
        int maxVal = (int)this.getValueRange().d;
        int v;
		if(maxVal >= 13) {
			v = (int)Math.floor((Math.random()*7)-3);
		} else if(maxVal >= 9) {
			v = (int)Math.floor((Math.random()*5)-2);
		} else {
			v = (int)Math.floor((Math.random()*3)-1);
		}
		if(v == 0) v = 1;
		return v;
	}

	private int findEmptyRow(int col) {
		for(int cy = 4; cy >= 0; cy--) {
			if(tiles[cy][col].count == -1) return cy;
		}
		return -1;
	}

	public BoosterSlot getTile(int cx, int cy) {
		return tiles[cx][cy];
	}

	public e_2 getStage() { return this.stage; }

	public void dimUnselected() {
		for(BoosterSlot[] row : tiles) {
			for(BoosterSlot tile : row) {
				if(!selected.g(tile, true)) {
					tile.setColorAlpha(b.g, 0.5f);
				}
			}
		}
	}

	private void layoutSlots() {

        float uiLeftX = stage.dragOverlayImage.M() + stage.dragOverlayImage.L()/2f - 30f - 30f - 120f;
        float uiLeftY = stage.dragOverlayImage.O() + stage.dragOverlayImage.B() - 60f - 10f;

		for(int col = 0; col < 5; col++) {

			NumberSlot slot = new NumberSlot(bgTileName(1, 1), stage);
			int value = slotStartValue(col);
			slot.m0(uiLeftX + col * (slot.L() + 10f), uiLeftY);
			slot.l0(this.stage);
			slot.setValue(value);
			slot.capturePosition();
			this.stage.C0(slot);
			this.slots[col] = slot;
			// -100 is what saveSlots writes for a locked slot, so such a slot is consumed again.
			if(value == -100) slot.consume();
			if(col == 4) slot.pulse();
		}
		this.stage.C0(this.stage.getDialogGroup());

		if(!GameSession.getInstance().isTutorialDone()) {
			loadColumns();
		}
	}

	private void buildTiles() {
		k center = computeCenter();
		for(int cx = 0; cx < 5; cx++) {
			for(int cy = 0; cy < 5; cy++) {
				String regionName = bgTileName(1, 1);
				BoosterSlot tile = new BoosterSlot(regionName, cx, cy, -1, stage);
				tile.setPosition(center.c + cy*(tile.getWidth() + GameConfig.tileGap.c),
						center.d + cx*(tile.getHeight() + GameConfig.tileGap.d));
				tiles[cx][cy] = tile;
			}
		}

		refreshTiles();
	}

	/**
	 * Returns the config sign before the tutorial ends, a random value for a saved 0 (which
	 * clearSlots writes), and otherwise the saved value, which is -100 when the slot is locked.
	 */
	private int slotStartValue(int col) {
		if(!GameSession.getInstance().isTutorialDone()) {
			return GameConfig.signs[col];
		}

		boolean empty = GameSession.getInstance().getSlots()[col] == 0;
		if(empty) {
			return randomValue();
		}

		return GameSession.getInstance().getSlots()[col];
	}

	/**
	 * Saved tiles are used once the tutorial is done and something is saved; otherwise the
	 * tutorial board layout is used, or the saved text when that layout is empty. The chosen
	 * string must hold 25 integers.
	 */
	private void loadSavedTiles() {
		String content = GameSession.getInstance().getSavedTiles();

		boolean first = GameSession.getInstance().isTutorialDone();
		String[] numbers;

		if(!content.equals("") && first) {
			numbers = content.split("_");
		} else {
			if(SkillTutorialScreen.getBoardLayout().equals("")) {
				numbers = content.split("_");
			} else {
				numbers = SkillTutorialScreen.getBoardLayout().split("_");
			}

		}
		int count = 0;
		for(int cx = 0; cx < 5; cx++) {
			for(int cy = 0; cy < 5; cy++) {
				int value = Integer.parseInt(numbers[count]);
				tiles[cx][cy].assign(value, BaseGame.asset().getRegion(bgTileName(1, value)), 0);
				count++;
			}
		}
	}

	/**
	 * When every slot is locked, it also clears the saved slots before returning true.
	 */
	public boolean isBoardFull() {

		for(NumberSlot c : slots) {
			if(!c.locked) return false;
		}
		GameSession.getInstance().clearSlots();
		return true;
	}

	public boolean hasMultipleOpenSlots() {
		int open = 0;
		for(NumberSlot c : slots) {
			if(!c.locked) {
				open++;
			}
			if(open > 1) return true;
		}
		return false;
	}

}
