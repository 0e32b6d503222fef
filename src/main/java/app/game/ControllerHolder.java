/*
 * Holds the two screen controllers built on one board and stage, and forwards points and level
 * queries to whichever one select made active.
 */
package app.game;

import app.mode.Screen;
import app.game2.ChallengeScreen;
import app.game2.GameScreen;
import app.wheel.BoardScreen;

public class ControllerHolder {

	public GameScreen primaryController;
	public Screen activeController;
	public ChallengeScreen secondaryController;

	public ControllerHolder(GameBoard board, BoardScreen stage) {
		this.primaryController = GameScreen.create(board, stage);
		this.secondaryController = new ChallengeScreen(board, stage);
	}

	public GameScreen getPrimary() { return primaryController; }

	public Screen getActive() { return activeController; }

	/**
	 * activeController stays null until select runs, so these calls need select first.
	 */
	public int getPoints() { return activeController.getPoints(); }

	public int getLevel() { return activeController.getLevel(); }

	/**
	 * 0 picks the primary screen; every other index picks the challenge screen.
	 */
	public void select(int index) {
		switch(index){
		case 0:
			activeController = primaryController;
			break;
		default:
			activeController = secondaryController;
			break;
		}
	}
}
