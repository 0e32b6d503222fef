package app.screens;

import com.Main;

import e.Fonts;
import app.screen.BaseGame;
import app.screen.ScreenKey;
import app.game.GameBoard;
import app.game.GameSession;

/**
 * The game screen
 */
public class GameScreen extends app.screen.GameScreen {

    public GameBoard root;

    public GameScreen() {
        Fonts.setup(Main.fontGame);
        root = new GameBoard();
    }

    @Override
    public void render(float delta) {
        super.render(delta);
    }

    /**
     * The stage is set first, so that the board's stage is the one drawn.
     */
    @Override
    public void enter(ScreenKey fromKey) {
        BaseGame.renderer().setStage(root.getStage());
        root.endTurn();
        root.refreshSkillCounts();
        root.setColumnsVisible(true);

        // A game in progress restarts the level; otherwise the level starts and its tiles are
        // refreshed.
        if (GameSession.getInstance().isGameInProgress()) {
            root.restartLevel();
        } else {
            root.startLevel();
            root.refreshTiles();
        }
    }

}
