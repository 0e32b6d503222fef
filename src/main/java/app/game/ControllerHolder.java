package app.game;

import app.api.Controller;
import app.game2.ChallengeScreen;
import app.game2.GameScreen;
import app.wheel.BoardScreen;

/**
 * Owns both controllers. activeController stays null until select is called.
 */
public class ControllerHolder {

	public GameScreen primaryController;
	public Controller activeController;
	public ChallengeScreen secondaryController;

	public ControllerHolder(GameBoard board, BoardScreen stage) {
		this.primaryController = GameScreen.create(board, stage);
		this.secondaryController = new ChallengeScreen(board, stage);
	}

	public GameScreen getPrimary() { return primaryController; }

	public Controller getActive() { return activeController; }

	public int getViewX() { return activeController.getViewX(); }

	public int getViewY() { return activeController.getViewY(); }

	/**
	 * Index 0 selects the primary controller; every other index selects the secondary one.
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
