/*
 * A Screen whose constructor ignores its GameBoard and BoardScreen arguments. show prints
 * "challenge mode!", getLevel and getPoints return 0, and every other callback has an empty body.
 */
package app.game2;

import app.game.GameBoard;
import app.mode.Screen;
import app.wheel.BoardScreen;

public class ChallengeScreen  implements Screen {

    public ChallengeScreen(GameBoard board, BoardScreen screen) {
    }

    @Override
    public void show() {
        System.out.println("challenge mode!");
    }

    @Override
    public void reset() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void onMerge(int value, int chain) {

    }

    @Override
    public void onChain(int value) {

    }

    @Override
    public void onMaxValue(int value) {

    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getPoints() {
        return 0;
    }
}
